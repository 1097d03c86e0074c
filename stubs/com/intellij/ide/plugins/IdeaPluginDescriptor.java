// Stand-in for the host IDE API: an installed plugin.
package com.intellij.ide.plugins;

public interface IdeaPluginDescriptor {
    String getName();

    String getProductCode();

    boolean isEnabled();
}
