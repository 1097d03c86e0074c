// Stand-in for the host IDE API: horizontal separator line with a caption.
package com.intellij.ui;

import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import javax.swing.JComponent;

public class SeparatorWithText extends JComponent {
    private static final int GAP = 6;

    private String caption;
    private boolean captionCentered;

    public void setCaption(String caption) {
        this.caption = caption;
        revalidate();
        repaint();
    }

    public void setCaptionCentered(boolean centered) {
        this.captionCentered = centered;
        repaint();
    }

    @Override
    public Dimension getPreferredSize() {
        if (isPreferredSizeSet() || getFont() == null) {
            return super.getPreferredSize();
        }
        FontMetrics metrics = getFontMetrics(getFont());
        int textWidth = caption == null ? 0 : metrics.stringWidth(caption) + 2 * GAP;
        return new Dimension(textWidth + 4 * GAP, metrics.getHeight());
    }

    @Override
    protected void paintComponent(Graphics g) {
        int y = getHeight() / 2;
        g.setColor(getForeground());
        if (caption == null || caption.isEmpty() || getFont() == null) {
            g.drawLine(0, y, getWidth(), y);
            return;
        }
        FontMetrics metrics = g.getFontMetrics(getFont());
        int textWidth = metrics.stringWidth(caption) + 2 * GAP;
        int x = captionCentered ? (getWidth() - textWidth) / 2 : 2 * GAP;
        g.drawLine(0, y, x, y);
        g.drawLine(x + textWidth, y, getWidth(), y);
        g.setFont(getFont());
        g.drawString(caption, x + GAP, (getHeight() - metrics.getHeight()) / 2 + metrics.getAscent());
    }
}
