/*
 * Checkbox panel for one consent whose state is kept for the life of the process in a static map.
 * The box starts from the saved choice, or false if there is none, and saveConsent writes its
 * current state back.
 */
package com.account.login.ui;

import com.intellij.ide.gdpr.Consent;

import java.awt.BorderLayout;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.swing.JCheckBox;
import javax.swing.JPanel;

class ConsentWrapper extends JPanel {
    // Saved choices per consent, read back when the consent is shown again.
    private static final Map<Consent, Boolean> SAVED = new ConcurrentHashMap<>();

    private final Consent consent;
    private final JCheckBox checkBox;

    ConsentWrapper(long key, Consent consent, char keyLow) {
        super(new BorderLayout());
        this.consent = consent;
        this.checkBox = new JCheckBox("Send feedback on early-access builds", SAVED.getOrDefault(consent, false));
        checkBox.setOpaque(false);
        setOpaque(false);
        add(checkBox, BorderLayout.CENTER);
    }

    void saveConsent(long key, char keyLow) {
        // Overwrites any earlier choice. The map is keyed by the Consent object, so lookups depend
        // on Consent's equals.
        SAVED.put(consent, checkBox.isSelected());
    }
}
