// Stand-in for the host IDE API: fonts derived from the look and feel's label font.
package com.intellij.util.ui;

import java.awt.Font;
import javax.swing.UIManager;

public class JBFont extends Font {
    private JBFont(Font font) {
        super(font);
    }

    public static JBFont regular() {
        return new JBFont(UIManager.getFont("Label.font"));
    }

    public static JBFont h1() {
        Font base = UIManager.getFont("Label.font");
        return new JBFont(base.deriveFont(Font.BOLD, base.getSize2D() * 1.6F));
    }
}
