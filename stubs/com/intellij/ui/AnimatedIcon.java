// Stand-in for the host IDE API: animated icons; the default one is a spinning arc.
package com.intellij.ui;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import javax.swing.Icon;

public abstract class AnimatedIcon implements Icon {
    public abstract static class Default extends AnimatedIcon {
        public static final Default INSTANCE = new Default() {
            @Override
            public void paintIcon(Component component, Graphics g, int x, int y) {
                // Paints a grey arc turned 45 degrees each 125 ms, not the IDE's spinner images.
                int step = (int) (System.currentTimeMillis() / 125 % 8);
                g.setColor(Color.GRAY);
                g.drawArc(x + 2, y + 2, 12, 12, -45 * step, 270);
                if (component != null) {
                    component.repaint(125, x, y, 16, 16); // next frame
                }
            }

            @Override
            public int getIconWidth() {
                return 16;
            }

            @Override
            public int getIconHeight() {
                return 16;
            }
        };
    }
}
