// Stand-in for the host IDE API: edits the JVM's HTTP(S) proxy system properties in a Swing dialog.
package com.intellij.util.net;

import java.awt.GridLayout;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class HttpConfigurable {
    // True when the settings were confirmed; an empty host removes the proxy.
    public static boolean editConfigurable(JComponent parent) {
        JTextField host = new JTextField(System.getProperty("http.proxyHost", ""), 24);
        JTextField port = new JTextField(System.getProperty("http.proxyPort", ""), 6);
        JPanel panel = new JPanel(new GridLayout(2, 2, 6, 6));
        panel.add(new JLabel("Proxy host:"));
        panel.add(host);
        panel.add(new JLabel("Proxy port:"));
        panel.add(port);
        if (JOptionPane.showConfirmDialog(parent, panel, "HTTP Proxy", JOptionPane.OK_CANCEL_OPTION,
                JOptionPane.PLAIN_MESSAGE) != JOptionPane.OK_OPTION) {
            return false;
        }
        for (String scheme : new String[] {"http", "https"}) {
            set(scheme + ".proxyHost", host.getText().trim());
            set(scheme + ".proxyPort", port.getText().trim());
        }
        return true;
    }

    private static void set(String key, String value) {
        if (value.isEmpty()) {
            System.clearProperty(key);
        } else {
            System.setProperty(key, value);
        }
    }
}
