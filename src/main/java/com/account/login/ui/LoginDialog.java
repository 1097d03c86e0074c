/*
 * A dialog wrapper that puts one LoginPanel in the centre of its content pane and hands it the
 * session, key, title and a way to close the dialog.
 */
package com.account.login.ui;

import com.intellij.openapi.ui.DialogWrapper;

import java.awt.BorderLayout;

import javax.swing.JComponent;

class LoginDialog extends DialogWrapper {
    LoginDialog(AccountSession session, LoginContext context, long key, String title) {
        super();
        // ManualLoginContext maps to its namesake, and EAPContext falls back to
        // SimpleLoginContext.
        AppContext mode = context == LoginContext.ManualLoginContext
                ? AppContext.ManualLoginContext
                : AppContext.SimpleLoginContext;
        JComponent content = getContentPanel();
        content.setLayout(new BorderLayout());
        // The panel's close action disposes the dialog window directly.
        content.add(new LoginPanel(session, () -> getWindow().dispose(), key, mode, title), BorderLayout.CENTER);
    }
}
