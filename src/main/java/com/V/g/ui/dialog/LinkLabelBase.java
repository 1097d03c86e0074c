/*
 * Label with a hand cursor that calls onActivated on every mouse click, always with key 0;
 * subclasses supply the reaction.
 */
package com.V.g.ui.dialog;

import java.awt.Cursor;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.Icon;
import javax.swing.JLabel;

abstract class LinkLabelBase extends JLabel {

    LinkLabelBase(String text, Icon icon) {
        super(text, icon, LEADING);
        setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent event) {
                onActivated(0L);
            }
        });
    }

    protected abstract void onActivated(long key);
}
