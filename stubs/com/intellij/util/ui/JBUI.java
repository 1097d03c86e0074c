// Stand-in for the host IDE API: scaling, insets, borders and panels.
package com.intellij.util.ui;

import com.intellij.util.ui.components.BorderLayoutPanel;
import java.awt.Color;
import javax.swing.BorderFactory;
import javax.swing.border.Border;

public final class JBUI {
    private JBUI() {
    }

    // Swing applies the screen scale itself (Java 9+), so sizes stay in user space as given.
    public static int scale(int value) {
        // Unlike here, the IDE's JBUI multiplies by its user scale factor, so scale(8) stays 8
        // here but grows there when that factor exceeds 1.
        return value;
    }

    public static JBInsets emptyInsets() {
        return JBInsets.emptyInsets();
    }

    public static JBInsets insets(int top, int left, int bottom, int right) {
        return new JBInsets(top, left, bottom, right);
    }

    public static JBInsets insetsBottom(int bottom) {
        return new JBInsets(0, 0, bottom, 0);
    }

    public static JBInsets insetsTop(int top) {
        return new JBInsets(top, 0, 0, 0);
    }

    public static final class Borders {
        private Borders() {
        }

        public static Border customLine(Color color) {
            return customLine(color, 1, 1, 1, 1);
        }

        public static Border customLine(Color color, int top, int left, int bottom, int right) {
            return BorderFactory.createMatteBorder(scale(top), scale(left), scale(bottom), scale(right), color);
        }

        public static Border empty() {
            return BorderFactory.createEmptyBorder();
        }

        public static Border empty(int offset) {
            return empty(offset, offset, offset, offset);
        }

        public static Border empty(int top, int left, int bottom, int right) {
            return BorderFactory.createEmptyBorder(scale(top), scale(left), scale(bottom), scale(right));
        }
    }

    public static final class Panels {
        private Panels() {
        }

        public static BorderLayoutPanel simplePanel() {
            return new BorderLayoutPanel();
        }
    }
}
