/*
 * A Flags listener that keeps the token form's hint text, field and submit button in step with the
 * panel's background task. While the task runs, the field and button are enabled and the hint asks
 * for the token; otherwise both are disabled and the hint says that nothing is waiting.
 */
package com.account.login.ui;

import com.V.g.T.reflect.InputEvent;
import com.intellij.ui.components.JBTextField;

import javax.swing.JButton;
import javax.swing.JEditorPane;

class TokenFormStateListener extends Flags {
    private final LoginPanel panel;
    private final JEditorPane pane;
    private final JBTextField field;
    private final JButton button;

    TokenFormStateListener(LoginPanel panel, JEditorPane pane, JBTextField field, JButton button) {
        this.panel = panel;
        this.pane = pane;
        this.field = field;
        this.button = button;
        // Called in the constructor, so the form is correct before the first session event
        // arrives.
        update();
    }

    @Override
    public void onInput(InputEvent<?> event, long key, char keyLow) {
        update();
    }

    // The form takes a token only while a token login waits for one.
    private void update() {
        BackgroundTask task = panel.loginState;
        // A null task and a finished task both count as not waiting.
        boolean waiting = task != null && !task.isDone(0L);
        pane.setText(waiting ? "Paste the token shown in your browser." : "No login is waiting for a token.");
        field.setEnabled(waiting);
        button.setEnabled(waiting);
    }
}
