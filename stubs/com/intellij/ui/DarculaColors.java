// Stand-in for the host IDE API: colours of the dark theme.
package com.intellij.ui;

import java.awt.Color;

public class DarculaColors {
    public static final Color RED = new Color(0xBC3F3C);
}
