// Stand-in for the host IDE API: the running application; invokeLater runs on the Swing event thread.
package com.intellij.openapi.application;

import com.intellij.util.messages.MessageBus;
import javax.swing.SwingUtilities;

public interface Application {
    MessageBus getMessageBus();

    default void invokeLater(Runnable runnable, ModalityState state) {
        SwingUtilities.invokeLater(runnable);
    }

    boolean isDisposed();
}
