/*
 * Label panel that shows an account session's login state. It is filled once at construction and
 * redrawn on every state change through a listener registered in the constructor.
 */
package com.V.g.ui.dialog;

import com.account.login.ui.AccountSession;
import com.account.login.ui.SessionState;

import java.awt.BorderLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;

class LegendPanel extends JPanel {
    private final JLabel state = new JLabel();

    LegendPanel(long key, AccountSession session, char keyLow) {
        super(new BorderLayout());
        add(state, BorderLayout.CENTER);
        refresh(session);
        session.addStateListener(key, newState -> refresh(session));
    }

    private void refresh(AccountSession session) {
        // Only a logged-in session yields an account. Any other state, or a logged-in session with
        // a null account, shows Not logged in.
        UserAccount account = session.getState() == SessionState.LOGGED_IN ? session.getAccount() : null;
        state.setText(account != null ? "Logged in as " + account.getUserId() : "Not logged in");
    }
}
