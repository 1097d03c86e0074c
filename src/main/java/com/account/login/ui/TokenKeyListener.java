/*
 * A key listener on the token field. On Enter it passes the field's trimmed text to the panel's
 * running background task and records the submission in login statistics.
 */
package com.account.login.ui;

import com.account.login.client.statistics.LoginStatistics;
import com.intellij.ui.components.JBTextField;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class TokenKeyListener extends KeyAdapter {
    private final LoginPanel panel;
    private final JBTextField field;

    TokenKeyListener(LoginPanel panel, JBTextField field) {
        this.panel = panel;
        this.field = field;
    }

    // Enter submits the token to the running token login.
    @Override
    public void keyPressed(KeyEvent event) {
        BackgroundTask task = panel.loginState;
        // Other keys, and Enter while no task is running, do nothing, and nothing is counted then.
        if (event.getKeyCode() == KeyEvent.VK_ENTER && task != null && !task.isDone(0L)) {
            // Trimming drops surrounding spaces or a newline picked up when the token is pasted.
            task.submit(field.getText().trim(), 0L);
            LoginStatistics.getInstance().logTokenSubmitted();
        }
    }
}
