/*
 * A Flags listener that closes the panel's window when the session state goes from LOGGED_IN to
 * LOGGED_OUT between two events.
 */
package com.account.login.ui;

import com.V.g.T.reflect.InputEvent;

import java.awt.Window;

import javax.swing.SwingUtilities;

class LogoutListener extends Flags {
    private final LoginPanel panel;
    private SessionState lastState;

    LogoutListener(LoginPanel panel) {
        this.panel = panel;
        // Seeded from the session, so the first event compares against a real state and not
        // against null.
        this.lastState = panel.controller.getState();
    }

    // The manual login shows no login form again: a log-out closes its window.
    @Override
    public void onInput(InputEvent<?> event, long key, char keyLow) {
        SessionState state = panel.controller.getState();
        boolean loggedOut = lastState == SessionState.LOGGED_IN && state == SessionState.LOGGED_OUT;
        // Updated before the window check, so each logout is acted on once; a later LOGGED_OUT
        // event finds lastState already LOGGED_OUT.
        lastState = state;
        Window window = SwingUtilities.getWindowAncestor(panel);
        // A panel that is not yet in a window gets no action, and that transition is not retried.
        if (loggedOut && window != null) {
            window.dispose();
        }
    }
}
