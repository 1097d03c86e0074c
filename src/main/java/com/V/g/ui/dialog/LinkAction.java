/*
 * Action that marks the licence path on the activator and then opens its purchase page.
 */
package com.V.g.ui.dialog;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class LinkAction extends AbstractAction {
    private final TrialActivator activator;

    LinkAction(TrialActivator activator, String name) {
        super(name);
        this.activator = activator;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        activator.currentDialog = ActionHandler.LICENSE;
        activator.openPurchasePage(0L);
    }
}
