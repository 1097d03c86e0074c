/*
 * A window listener that runs when the dialog's window has closed and disposes each direct child
 * of the dialog's content pane that implements Disposable.
 */
package com.account.login.ui;

import com.intellij.openapi.Disposable;
import com.intellij.openapi.ui.DialogWrapper;

import java.awt.Component;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class DialogCloseListener extends WindowAdapter {
    private final DialogWrapper dialog;

    DialogCloseListener(DialogWrapper dialog) {
        this.dialog = dialog;
    }

    // Disposes the content (a LoginPanel) once the window is gone.
    @Override
    public void windowClosed(WindowEvent event) {
        // Only direct children are visited; a Disposable nested deeper is reached only if its
        // parent disposes it.
        for (Component component : dialog.getContentPanel().getComponents()) {
            if (component instanceof Disposable) {
                ((Disposable) component).dispose();
            }
        }
    }
}
