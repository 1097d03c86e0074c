// Stand-in for the host IDE API: closes the JVM splash screen, if one is showing.
package com.intellij.platform.ide.bootstrap;

import java.awt.GraphicsEnvironment;
import java.awt.SplashScreen;

public final class SplashManagerKt {
    private SplashManagerKt() {
    }

    public static void hideSplash() {
        if (GraphicsEnvironment.isHeadless()) {
            return;
        }
        SplashScreen splash = SplashScreen.getSplashScreen();
        if (splash != null && splash.isVisible()) {
            splash.close();
        }
    }
}
