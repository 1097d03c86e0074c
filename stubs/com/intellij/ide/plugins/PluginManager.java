// Stand-in for the host IDE API: installed plugins, found as Java services on the class path.
package com.intellij.ide.plugins;

import java.util.ServiceLoader;

public final class PluginManager {
    private PluginManager() {
    }

    public static IdeaPluginDescriptor[] getPlugins() {
        return ServiceLoader.load(IdeaPluginDescriptor.class).stream()
                .map(ServiceLoader.Provider::get)
                .toArray(IdeaPluginDescriptor[]::new);
    }
}
