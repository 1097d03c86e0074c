/*
 * A Flags listener that empties the token field on each session event unless a token login is
 * still running.
 */
package com.account.login.ui;

import com.V.g.T.reflect.InputEvent;
import com.intellij.ui.components.JBTextField;

class TokenFieldStateListener extends Flags {
    private final LoginPanel panel;
    private final JBTextField field;

    TokenFieldStateListener(LoginPanel panel, JBTextField field) {
        this.panel = panel;
        this.field = field;
    }

    // Clears the token once no token login waits for it.
    @Override
    public void onInput(InputEvent<?> event, long key, char keyLow) {
        // The local copy keeps the null check and the isDone call on the same task object.
        BackgroundTask task = panel.loginState;
        if (task == null || task.isDone(0L)) {
            field.setText("");
        }
    }
}
