/*
 * Process-wide singleton that counts login events by name in a concurrent in-memory map. Each log
 * method builds an event name and increments its count. Provider clicks include the place and the
 * provider id: place LoginDialog and provider x give provider.clicked.LoginDialog.x.
 */
package com.account.login.client.statistics;

import com.intellij.internal.statistic.eventLog.events.FusInputEvent;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class LoginStatistics {
    private static final LoginStatistics INSTANCE = new LoginStatistics();

    // Event counts, kept in memory only.
    private final Map<String, Integer> counts = new ConcurrentHashMap<>();

    private LoginStatistics() {
    }

    public static LoginStatistics getInstance() {
        return INSTANCE;
    }

    public void logProviderClicked(LoginPlace place, String providerId, FusInputEvent event) {
        record("provider.clicked." + place + "." + providerId);
    }

    public void logTokenSubmitted() {
        record("token.submitted");
    }

    public void logValidationStopped() {
        record("validation.stopped");
    }

    private void record(String name) {
        // merge stores 1 for a new name and otherwise adds 1 atomically, so concurrent logs of the
        // same event are not lost.
        counts.merge(name, 1, Integer::sum);
    }
}
