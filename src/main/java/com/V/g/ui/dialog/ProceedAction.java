/*
 * Action that marks the trial path on the activator and starts a trial, passing callbacks that
 * disable and then re-enable this action.
 */
package com.V.g.ui.dialog;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class ProceedAction extends AbstractAction {
    private final TrialActivator activator;

    ProceedAction(TrialActivator activator, String name) {
        super(name);
        this.activator = activator;
    }

    // The button stays disabled while the trial request runs.
    @Override
    public void actionPerformed(ActionEvent event) {
        activator.currentDialog = ActionHandler.TRIAL;
        activator.startTrial(() -> setEnabled(false), 0L, () -> setEnabled(true));
    }
}
