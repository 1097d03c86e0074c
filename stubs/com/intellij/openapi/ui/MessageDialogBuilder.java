// Stand-in for the host IDE API: message dialogs with custom buttons, shown through JOptionPane.
package com.intellij.openapi.ui;

import com.intellij.openapi.project.Project;
import java.awt.Component;
import javax.swing.JOptionPane;

public abstract class MessageDialogBuilder {
    public static final class Message {
        private final String title;
        private final String message;
        private String[] buttons;

        public Message(String title, String message) {
            this.title = title;
            this.message = message;
        }

        public Message buttons(String... names) {
            this.buttons = names;
            return this;
        }

        // The chosen button text, or null when the dialog was closed.
        public String show(Project project, Component parent) {
            int choice = JOptionPane.showOptionDialog(parent, message, title, JOptionPane.DEFAULT_OPTION,
                    JOptionPane.QUESTION_MESSAGE, null, buttons, null);
            return buttons == null || choice < 0 ? null : buttons[choice];
        }
    }
}
