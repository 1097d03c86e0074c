// Stand-in for the host IDE API: colour with a variant for dark themes.
package com.intellij.ui;

import com.intellij.util.ui.UIUtil;
import java.awt.Color;
import java.util.Objects;
import javax.swing.UIManager;

public class JBColor extends Color {
    public static final JBColor PINK = new JBColor(Color.PINK, Color.PINK);
    public static final JBColor gray = new JBColor(Color.GRAY, Color.GRAY);

    private final Color dark;

    public JBColor(Color regular, Color dark) {
        super(regular.getRGB(), true);
        this.dark = dark;
    }

    public static Color background() {
        return UIManager.getColor("Panel.background");
    }

    public static Color border() {
        return UIManager.getColor("Separator.foreground");
    }

    public static JBColor namedColor(String key, Color defaultColor) {
        // Resolved once here; the IDE's namedColor re-reads the key on each use, following theme
        // changes.
        Color color = Objects.requireNonNullElse(UIManager.getColor(key), defaultColor);
        return color instanceof JBColor themed ? themed : new JBColor(color, color);
    }

    @Override
    public int getRGB() {
        return UIUtil.isUnderDarcula() ? dark.getRGB() : super.getRGB();
    }
}
