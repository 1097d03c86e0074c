// Stand-in for the host IDE API: look-and-feel colours and theme test.
package com.intellij.util.ui;

import java.awt.Color;
import javax.swing.UIManager;

public final class UIUtil {
    private UIUtil() {
    }

    public static Color getListBackground() {
        return UIManager.getColor("List.background");
    }

    // A dark theme is one whose panel background is dark.
    public static boolean isUnderDarcula() {
        Color background = UIManager.getColor("Panel.background");
        return background != null
                && background.getRed() * 299 + background.getGreen() * 587 + background.getBlue() * 114 < 128_000;
    }
}
