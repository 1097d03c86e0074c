/*
 * Static helpers for the login UI: a gray label colour, and a factory for a text button with one
 * action listener.
 */
package com.account.login.ui;

import com.intellij.ui.JBColor;

import java.awt.Color;
import java.awt.event.ActionListener;

import javax.swing.JButton;

final class Buttons {
    static final Color LABEL_FOREGROUND = JBColor.gray;

    private Buttons() {
    }

    static JButton create(String text, long key, ActionListener listener) {
        JButton button = new JButton(text);
        button.addActionListener(listener);
        return button;
    }
}
