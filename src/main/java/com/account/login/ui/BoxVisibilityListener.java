/*
 * Input listener that shows a box only while the panel's validation task exists and is not done.
 */
package com.account.login.ui;

import com.V.g.T.reflect.InputEvent;

import javax.swing.Box;

class BoxVisibilityListener extends Flags {
    private final LoginPanel panel;
    private final Box box;

    BoxVisibilityListener(LoginPanel panel, Box box) {
        this.panel = panel;
        this.box = box;
    }

    // Visible while a validation runs.
    @Override
    public void onInput(InputEvent<?> event, long key, char keyLow) {
        // Read once into a local, so both checks see the same task even if the field is replaced
        // meanwhile.
        BaseTask task = panel.session;
        box.setVisible(task != null && !task.isDone(0L));
    }
}
