/*
 * A document listener on the token field that clears the field's invalid mark whenever text is
 * inserted into it or removed from it. The panel passed to the constructor is not kept.
 */
package com.account.login.ui;

import com.intellij.ui.components.JBTextField;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

class TokenDocumentListener implements DocumentListener {
    private final JBTextField field;

    TokenDocumentListener(LoginPanel panel, JBTextField field) {
        this.field = field;
    }

    // An edited token is no longer the rejected one: clear the error mark.
    @Override
    public void insertUpdate(DocumentEvent event) {
        // This is a static call on LoginPanel that gets key 0 and the null char.
        LoginPanel.markInvalid(0L, field, null, '\0');
    }

    @Override
    public void removeUpdate(DocumentEvent event) {
        LoginPanel.markInvalid(0L, field, null, '\0');
    }

    /**
     * An attribute change leaves the text as it was, so the mark stays.
     */
    @Override
    public void changedUpdate(DocumentEvent event) {
    }
}
