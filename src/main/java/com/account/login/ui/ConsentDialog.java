/*
 * Titled dialog showing one consent checkbox and an OK button that saves the choice and closes.
 * Closing the dialog any other way does not save it.
 */
package com.account.login.ui;

import com.intellij.ide.gdpr.Consent;
import com.intellij.openapi.ui.DialogWrapper;

import java.awt.BorderLayout;

import javax.swing.JButton;
import javax.swing.JComponent;

class ConsentDialog extends DialogWrapper {
    ConsentDialog(String title, long key, Consent consent) {
        super();
        setTitle(title);
        // The key is split into its upper bits shifted down by 16 and its low 16 bits as a char;
        // for example 0x12345678 gives 0x1234 and 0x5678.
        ConsentWrapper wrapper = new ConsentWrapper(key >>> 16, consent, (char) key);
        JButton okButton = new JButton("OK");
        okButton.addActionListener(event -> {
            wrapper.saveConsent(key >>> 16, (char) key);
            getWindow().dispose();
        });
        JComponent content = getContentPanel();
        content.setLayout(new BorderLayout());
        content.add(wrapper, BorderLayout.CENTER);
        content.add(okButton, BorderLayout.SOUTH);
    }
}
