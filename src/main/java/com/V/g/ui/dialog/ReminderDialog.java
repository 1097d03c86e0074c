/*
 * Dialog telling the user that a product is used without a licence key, with a Close button.
 * shouldShow decides whether it is due.
 */
package com.V.g.ui.dialog;

import com.intellij.openapi.ui.DialogWrapper;
import com.plugin.core.license.LicenseInfo;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

class ReminderDialog extends DialogWrapper {

    ReminderDialog(String productName, long key) {
        super();
        JPanel panel = new JPanel(new BorderLayout(0, 12));
        panel.setBorder(BorderFactory.createEmptyBorder(16, 16, 16, 16));
        panel.add(new JLabel(productName + " is used without a licence key."), BorderLayout.CENTER);
        JButton close = new JButton("Close");
        close.addActionListener(event -> getWindow().dispose());
        panel.add(close, BorderLayout.SOUTH);
        getContentPanel().add(panel);
    }

    // Due while the current licence carries no key.
    static boolean shouldShow(long key, LicenseInfo info) {
        // A null info gives false. A null or zero-length key gives true, and any non-empty key
        // gives false.
        return info != null && (info.getLicenseKey() == null || info.getLicenseKey().isEmpty());
    }
}
