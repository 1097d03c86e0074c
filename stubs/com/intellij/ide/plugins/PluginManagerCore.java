// Stand-in for the host IDE API: plugin loading, already complete when this class is loaded.
package com.intellij.ide.plugins;

import kotlinx.coroutines.CompletableDeferredKt;
import kotlinx.coroutines.Deferred;

public final class PluginManagerCore {
    public static Deferred<PluginSet> initPluginFuture = CompletableDeferredKt.CompletableDeferred(new PluginSet());

    private PluginManagerCore() {
    }
}
