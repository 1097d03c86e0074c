// Stand-in for the host IDE API: posts notifications on the Swing event thread.
package com.intellij.notification;

import javax.swing.SwingUtilities;

public interface Notifications {
    final class Bus {
        private Bus() {
        }

        public static void notify(Notification notification) {
            SwingUtilities.invokeLater(notification::show);
        }
    }
}
