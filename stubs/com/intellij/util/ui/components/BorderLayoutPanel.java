// Stand-in for the host IDE API: BorderLayout panel with fluent adders.
package com.intellij.util.ui.components;

import java.awt.BorderLayout;
import java.awt.Component;
import javax.swing.JPanel;

public class BorderLayoutPanel extends JPanel {
    public BorderLayoutPanel() {
        super(new BorderLayout());
    }

    public BorderLayoutPanel addToLeft(Component component) {
        add(component, BorderLayout.WEST);
        return this;
    }

    public BorderLayoutPanel addToTop(Component component) {
        add(component, BorderLayout.NORTH);
        return this;
    }
}
