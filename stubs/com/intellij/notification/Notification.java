// Stand-in for the host IDE API: a notification, shown as a non-modal Swing message window.
package com.intellij.notification;

import java.util.ArrayList;
import java.util.List;
import javax.swing.JDialog;
import javax.swing.JOptionPane;

public class Notification {
    private final String groupId;
    private final String title;
    private final String content;
    private final NotificationType type;
    private final List<NotificationAction> actions = new ArrayList<>();

    public Notification(String groupId, String title, String content, NotificationType type) {
        this.groupId = groupId;
        this.title = title;
        this.content = content;
        this.type = type;
    }

    public Notification addAction(NotificationAction action) {
        actions.add(action);
        return this;
    }

    // Each action is a button; choosing one runs it.
    void show() {
        Object[] texts = actions.stream().map(action -> action.text.get()).toArray();
        int messageType = type == NotificationType.ERROR ? JOptionPane.ERROR_MESSAGE
                : type == NotificationType.WARNING ? JOptionPane.WARNING_MESSAGE : JOptionPane.INFORMATION_MESSAGE;
        JOptionPane pane = new JOptionPane(content, messageType, JOptionPane.DEFAULT_OPTION, null,
                texts.length == 0 ? null : texts);
        pane.addPropertyChangeListener(JOptionPane.VALUE_PROPERTY, event -> {
            for (int i = 0; i < texts.length; i++) {
                if (texts[i].equals(event.getNewValue())) {
                    actions.get(i).action.run();
                }
            }
        });
        JDialog dialog = pane.createDialog(title);
        dialog.setModal(false);
        dialog.setVisible(true);
    }
}
