// Stand-in for the host IDE API: opens a URL through java.awt.Desktop where it is supported.
package com.intellij.ide;

import com.intellij.openapi.diagnostic.Logger;
import java.awt.Desktop;
import java.net.URI;

public final class BrowserUtil {
    private BrowserUtil() {
    }

    public static void browse(String url) {
        try {
            if (Desktop.isDesktopSupported() && Desktop.getDesktop().isSupported(Desktop.Action.BROWSE)) {
                Desktop.getDesktop().browse(new URI(url));
            }
        } catch (Exception e) {
            Logger.getInstance(BrowserUtil.class).info("Cannot open " + url + ": " + e);
        }
    }
}
