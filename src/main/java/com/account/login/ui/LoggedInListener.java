package com.account.login.ui;

import com.V.g.T.reflect.InputEvent;

import java.awt.Window;

import javax.swing.SwingUtilities;

class LoggedInListener extends Flags {
    private final LoginPanel panel;

    LoggedInListener(LoginPanel panel) {
        this.panel = panel;
    }

    // Brings the login window to the front once the session is logged in.
    @Override
    public void onInput(InputEvent<?> event, long key, char keyLow) {
        Window window = SwingUtilities.getWindowAncestor(panel);
        if (window != null && panel.controller.getState() == SessionState.LOGGED_IN) {
            window.toFront();
        }
    }
}
