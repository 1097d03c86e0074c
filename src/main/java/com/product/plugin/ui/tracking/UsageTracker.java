/*
 * Appends to one list the names of usage events, dialogs and error kinds, plus a fixed StartTrial
 * entry from track. Each call holds the tracker's lock, so entries keep their call order.
 */
package com.product.plugin.ui.tracking;

import java.util.ArrayList;
import java.util.List;

public class UsageTracker {
    private final List<String> events = new ArrayList<>();

    public synchronized void record(UsageEvent event, long key) {
        // For a null event, name() throws NullPointerException and nothing is added.
        events.add(event.name());
    }

    public synchronized void record(UsageDialog event, long key) {
        events.add(event.name());
    }

    public synchronized void record(ErrorKind event, long key) {
        events.add(event.name());
    }

    // Records a trial start.
    public synchronized void track(long key, char keyLow) {
        events.add("StartTrial");
    }
}
