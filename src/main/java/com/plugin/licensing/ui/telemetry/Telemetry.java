/*
 * Keeps recorded usage events in an in-memory list, in order, under the singleton's lock.
 */
package com.plugin.licensing.ui.telemetry;

import java.util.ArrayList;
import java.util.List;

public class Telemetry {
    private static final Telemetry INSTANCE = new Telemetry();
    private final List<UsageEvent> events = new ArrayList<>();

    public static Telemetry getInstance() {
        return INSTANCE;
    }

    public synchronized void record(UsageEvent event, long key) {
        events.add(event);
    }
}
