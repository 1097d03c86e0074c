// Stand-in for the host IDE API: text field that paints a placeholder while empty.
package com.intellij.ui.components;

import com.intellij.util.ui.StatusText;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Insets;
import javax.swing.JTextField;

public class JBTextField extends JTextField {
    private final EmptyText emptyText = new EmptyText();

    public StatusText getEmptyText() {
        return emptyText;
    }

    @Override
    protected void paintComponent(Graphics g) {
        super.paintComponent(g);
        if (emptyText.text != null && getText().isEmpty()) {
            Insets insets = getInsets();
            g.setColor(Color.GRAY);
            g.setFont(getFont());
            int baseline = (getHeight() - g.getFontMetrics().getHeight()) / 2 + g.getFontMetrics().getAscent();
            g.drawString(emptyText.text, insets.left, baseline);
        }
    }

    private final class EmptyText extends StatusText {
        private String text;

        @Override
        public StatusText setText(String text) {
            this.text = text;
            repaint();
            return super.setText(text);
        }
    }
}
