/*
 * Runs a task once on the Swing event thread after a delay, using a Swing Timer that does not
 * repeat.
 */
package com.V.g.ui;

import javax.swing.Timer;

public final class DeferredChain {

    public static void schedule(long delayMs, long key, Runnable task) {
        Timer timer = new Timer((int) delayMs, event -> task.run());
        timer.setRepeats(false);
        timer.start();
    }
}
