/*
 * Dialog that lays out one LicensePanel for the context's current licence, if there is one, and
 * keeps it in a map so findPanel can return it by licence. With no current licence the dialog is
 * empty, and findPanel returns null for any argument.
 */
package com.V.g.ui.dialog;

import com.intellij.openapi.ui.DialogWrapper;
import com.plugin.core.license.LicenseInfo;

import java.util.HashMap;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JPanel;

class WelcomeDialog extends DialogWrapper {
    private final Map<LicenseInfo, LicensePanel> panels = new HashMap<>();

    WelcomeDialog(long key, LicenseContext ctx) {
        super();
        JPanel content = new JPanel();
        content.setLayout(new BoxLayout(content, BoxLayout.Y_AXIS));
        content.setBorder(BorderFactory.createEmptyBorder(16, 16, 16, 16));
        LicenseInfo info = ctx.getLicenseInfo();
        if (info != null) {
            // Used as a HashMap key, so findPanel's lookups depend on LicenseInfo's equals and
            // hashCode.
            panels.put(info, new LicensePanel(content, ctx.getProductName(info)));
        }
        getContentPanel().add(content);
    }

    LicensePanel findPanel(long key, LicenseInfo info) {
        return panels.get(info);
    }

    void showDialog(long key) {
        show();
    }
}
