// Stand-in for the host IDE API: plugin logos; descriptors here carry none.
package com.intellij.ide.plugins.newui;

import com.intellij.ide.plugins.IdeaPluginDescriptor;
import javax.swing.Icon;

public final class PluginLogoApi {
    private PluginLogoApi() {
    }

    public static Icon getIcon(IdeaPluginDescriptor plugin, int width, int height, Object value) {
        return null;
    }
}
