// Stand-in for the host IDE API: standard message boxes through JOptionPane.
package com.intellij.openapi.ui;

import java.awt.Component;
import javax.swing.Icon;
import javax.swing.JOptionPane;
import javax.swing.UIManager;

public class Messages {
    public static Icon getErrorIcon() {
        return UIManager.getIcon("OptionPane.errorIcon");
    }

    // The index of the chosen option, or -1 when the dialog was closed.
    public static int showDialog(Component parent, String message, String title, String[] options, int defaultIndex,
            Icon icon) {
        return JOptionPane.showOptionDialog(parent, message, title, JOptionPane.DEFAULT_OPTION,
                JOptionPane.PLAIN_MESSAGE, icon, options, options[defaultIndex]);
    }

    public static void showMessageDialog(Component parent, String message, String title, Icon icon) {
        JOptionPane.showMessageDialog(parent, message, title, JOptionPane.PLAIN_MESSAGE, icon);
    }
}
