/*
 * A static helper that gives the token field a 30-column width and centred text.
 */
package com.account.login.ui;

import com.intellij.ui.components.JBTextField;

import javax.swing.JTextField;

final class TokenFieldStyle {
    private TokenFieldStyle() {
    }

    static void apply(JBTextField field) {
        field.setColumns(30);
        field.setHorizontalAlignment(JTextField.CENTER);
    }
}
