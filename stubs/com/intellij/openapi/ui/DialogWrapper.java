// Stand-in for the host IDE API: dialog base class over a modal JDialog holding the content panel.
package com.intellij.openapi.ui;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Window;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JRootPane;
import javax.swing.WindowConstants;

public abstract class DialogWrapper {
    private final JDialog dialog = new JDialog((Frame) null, true);
    private final JPanel contentPanel = new JPanel(new BorderLayout());

    protected DialogWrapper() {
        dialog.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        dialog.getContentPane().add(contentPanel, BorderLayout.CENTER);
    }

    public JComponent getContentPanel() {
        return contentPanel;
    }

    public Dimension getPreferredSize() {
        return dialog.getPreferredSize();
    }

    public JRootPane getRootPane() {
        return dialog.getRootPane();
    }

    public Dimension getSize() {
        return dialog.getSize();
    }

    public Window getWindow() {
        return dialog;
    }

    public void pack() {
        dialog.pack();
    }

    public void setModal(boolean modal) {
        dialog.setModal(modal);
    }

    public void setResizable(boolean resizable) {
        dialog.setResizable(resizable);
    }

    public void setSize(int width, int height) {
        dialog.setSize(width, height);
    }

    public void setTitle(String title) {
        dialog.setTitle(title);
    }

    public void show() {
        dialog.setLocationRelativeTo(null);
        dialog.setVisible(true);
    }
}
