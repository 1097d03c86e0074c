/*
 * A Flags listener that shows or hides an action link on each session event, depending on whether
 * the panel's background task is still running.
 */
package com.account.login.ui;

import com.V.g.T.reflect.InputEvent;
import com.intellij.ui.components.ActionLink;

class LinkVisibilityListener extends Flags {
    private final LoginPanel panel;
    private final ActionLink link;

    LinkVisibilityListener(LoginPanel panel, ActionLink link) {
        this.panel = panel;
        this.link = link;
    }

    // Visible while a token login runs: the link cancels it.
    @Override
    public void onInput(InputEvent<?> event, long key, char keyLow) {
        // Read once, so the null check and isDone see the same task object; a null or finished
        // task hides the link.
        BackgroundTask task = panel.loginState;
        link.setVisible(task != null && !task.isDone(0L));
    }
}
