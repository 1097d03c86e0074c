// Stand-in for the host IDE API: delayed requests run on the Swing event thread by a javax.swing.Timer.
package com.intellij.util;

import com.intellij.openapi.Disposable;
import javax.swing.Timer;

public class Alarm {
    // Requests are not cancelled when the Disposable is disposed: nothing here disposes it.
    public Alarm(Disposable disposable) {
    }

    public void addRequest(Runnable runnable, int delayMillis) {
        Timer timer = new Timer(delayMillis, event -> runnable.run());
        timer.setRepeats(false);
        timer.start();
    }
}
