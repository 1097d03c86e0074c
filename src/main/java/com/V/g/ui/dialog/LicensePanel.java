/*
 * Builds a titled box of radio buttons, one per ActionHandler, inside a given parent. It keeps a
 * map from each action to its button, so callers can preselect an option through applyAction. A
 * shared ButtonGroup keeps at most one radio selected.
 */
package com.V.g.ui.dialog;

import java.util.EnumMap;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

class LicensePanel {
    /**
     * Read by ordinal, so it must keep the order and count of ActionHandler's constants.
     */
    private static final String[] LABELS = {"Start a trial", "Use for free", "Activate a licence"};
    private final Map<ActionHandler, JRadioButton> options = new EnumMap<>(ActionHandler.class);

    // Builds the panel of one licence into the given parent.
    LicensePanel(JComponent parent, String title) {
        JPanel panel = new JPanel();
        panel.setLayout(new BoxLayout(panel, BoxLayout.Y_AXIS));
        panel.setBorder(BorderFactory.createTitledBorder(title));
        ButtonGroup group = new ButtonGroup();
        for (ActionHandler action : ActionHandler.values()) {
            JRadioButton radio = new JRadioButton(LABELS[action.ordinal()]);
            group.add(radio);
            panel.add(radio);
            options.put(action, radio);
        }
        parent.add(panel);
    }

    void applyAction(long key, ActionHandler action) {
        options.get(action).setSelected(true);
    }
}
