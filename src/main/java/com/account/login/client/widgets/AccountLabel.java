/*
 * Component that shows the logged-in user's id. It is filled at construction and updated on each
 * session state change through a listener added in the constructor.
 */
package com.account.login.client.widgets;

import com.V.g.ui.dialog.UserAccount;
import com.account.login.ui.AccountSession;
import com.account.login.ui.SessionState;

import java.awt.BorderLayout;

import javax.swing.JComponent;
import javax.swing.JLabel;

public class AccountLabel extends JComponent {
    private final JLabel label = new JLabel();

    public AccountLabel(long key, AccountSession session, char keyLow) {
        setLayout(new BorderLayout());
        add(label, BorderLayout.CENTER);
        update(session);
        session.addStateListener(key, state -> update(session));
    }

    private void update(AccountSession session) {
        UserAccount account = session.getState() == SessionState.LOGGED_IN ? session.getAccount() : null;
        // Blank text when logged out, or when a logged-in session has no account.
        label.setText(account != null ? "Logged in as " + account.getUserId() : "");
    }
}
