package com.account.login.ui;

import com.V.g.T.reflect.InputEvent;

class StateListener extends Flags {
    private final LoginPanel panel;

    StateListener(LoginPanel panel) {
        this.panel = panel;
    }

    // The session changed: lay the panel out again.
    @Override
    public void onInput(InputEvent<?> event, long key, char keyLow) {
        panel.revalidate();
        panel.repaint();
    }
}
