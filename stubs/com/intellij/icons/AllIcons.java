// Stand-in for the host IDE API: small painted icons in place of the host's image files.
package com.intellij.icons;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import javax.swing.Icon;

public final class AllIcons {
    private AllIcons() {
    }

    public static final class General {
        public static final Icon NotificationWarning = new Dot(new Color(0xE0A030));
        public static final Icon SuccessLogin = new Dot(new Color(0x50A050));

        private General() {
        }
    }

    public static final class Ide {
        public static final Icon External_link_arrow = new Dot(new Color(0x5080C0));

        private Ide() {
        }
    }

    /**
     * Unlike the IDE's image icons, each icon here is a painted 10-pixel circle inside a 16-pixel
     * square.
     */
    private static final class Dot implements Icon {
        private final Color color;

        Dot(Color color) {
            this.color = color;
        }

        @Override
        public void paintIcon(Component component, Graphics g, int x, int y) {
            g.setColor(color);
            g.fillOval(x + 3, y + 3, 10, 10);
        }

        @Override
        public int getIconWidth() {
            return 16;
        }

        @Override
        public int getIconHeight() {
            return 16;
        }
    }
}
