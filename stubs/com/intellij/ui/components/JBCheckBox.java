// Stand-in for the host IDE API: check box that can show an icon after its text.
package com.intellij.ui.components;

import java.awt.Dimension;
import java.awt.Graphics;
import javax.swing.Icon;
import javax.swing.JCheckBox;

public class JBCheckBox extends JCheckBox {
    private static final int GAP = 4;

    private Icon textIcon;

    public JBCheckBox(String text) {
        super(text);
    }

    public void setTextIcon(Icon icon) {
        this.textIcon = icon;
        revalidate();
        repaint();
    }

    @Override
    public Dimension getPreferredSize() {
        Dimension size = super.getPreferredSize();
        if (textIcon != null && !isPreferredSizeSet()) {
            size.width += GAP + textIcon.getIconWidth();
            size.height = Math.max(size.height, textIcon.getIconHeight());
        }
        return size;
    }

    @Override
    protected void paintComponent(Graphics g) {
        super.paintComponent(g);
        if (textIcon != null) {
            int textEnd = super.getPreferredSize().width - getInsets().right;
            textIcon.paintIcon(this, g, textEnd + GAP, (getHeight() - textIcon.getIconHeight()) / 2);
        }
    }
}
