/*
 * Modal choice dialog with one radio button per ActionHandler and two buttons, Continue and Exit.
 * Each radio writes its constant into choice. Continue closes with code 0 and Exit with 3, while
 * closing the window any other way leaves the initial 1. Callers read the results after the dialog
 * closes.
 */
package com.V.g.ui.dialog;

import com.intellij.openapi.ui.DialogWrapper;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

class ExitDialog extends DialogWrapper {
    /**
     * Indexed by ActionHandler ordinal, so its order and count must match the enum's three
     * constants.
     */
    private static final String[] LABELS = {"Start a trial", "Use for free", "Activate a licence"};
    private ActionHandler choice;
    private int exitCode = 1;

    ExitDialog(LicenseContext ctx) {
        super();
        JPanel panel = new JPanel();
        panel.setLayout(new BoxLayout(panel, BoxLayout.Y_AXIS));
        panel.setBorder(BorderFactory.createEmptyBorder(16, 16, 16, 16));
        panel.add(new JLabel("Choose how to continue:"));
        ButtonGroup group = new ButtonGroup();
        for (ActionHandler action : ActionHandler.values()) {
            JRadioButton radio = new JRadioButton(LABELS[action.ordinal()]);
            radio.addActionListener(event -> choice = action);
            group.add(radio);
            panel.add(radio);
        }
        JButton proceed = new JButton("Continue");
        proceed.addActionListener(event -> close(0));
        JButton exit = new JButton("Exit");
        exit.addActionListener(event -> close(3));
        panel.add(proceed);
        panel.add(exit);
        getContentPanel().add(panel);
    }

    private void close(int code) {
        exitCode = code;
        getWindow().dispose();
    }

    // 0 = continue, 3 = exit, 1 = closed without a choice.
    int getExitCode() {
        return exitCode;
    }

    ActionHandler getSelectedAction() {
        // Also null when Continue was pressed with no radio chosen, because choice starts out
        // null.
        return exitCode == 0 ? choice : null;
    }
}
