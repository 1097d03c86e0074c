package com.V.g.ui.dialog;

import com.V.g.T.reflect.InputEvent;
import com.account.login.ui.Flags;

import javax.swing.SwingUtilities;

class AccountStateListener extends Flags {
    private final PluginSelectionPanel panel;

    AccountStateListener(PluginSelectionPanel panel, LicenseContext ctx) {
        this.panel = panel;
    }

    // The account state changed: redraw the licence list, whose items depend on it.
    @Override
    public void onInput(InputEvent<?> event, long key, char keyLow) {
        SwingUtilities.invokeLater(() -> {
            panel.pluginList.repaint();
            panel.revalidate();
        });
    }
}
