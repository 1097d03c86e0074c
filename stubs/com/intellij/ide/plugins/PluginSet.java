// Stand-in for the host IDE API: the set of loaded plugins.
package com.intellij.ide.plugins;

public final class PluginSet {
}
