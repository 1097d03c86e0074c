// Stand-in for the host IDE API: start-up state; isInitialStart stays null as no start-up runs here.
package com.intellij.platform.ide.bootstrap;

import kotlinx.coroutines.CompletableDeferred;

public final class StartupUtil {
    public static CompletableDeferred<Boolean> isInitialStart;

    private StartupUtil() {
    }
}
