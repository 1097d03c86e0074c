package com.V.g.ui.dialog;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class VersionAction extends AbstractAction {
    private final TrialActivator activator;

    VersionAction(TrialActivator activator, String name) {
        super(name);
        this.activator = activator;
    }

    // Starts nothing: records that the version is kept without a trial.
    @Override
    public void actionPerformed(ActionEvent event) {
        activator.currentDialog = ActionHandler.FREE_USAGE;
    }
}
