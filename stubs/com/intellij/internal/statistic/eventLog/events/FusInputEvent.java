// Stand-in for the host IDE API: statistics wrapper of the input event that caused an action.
package com.intellij.internal.statistic.eventLog.events;

import java.awt.event.ActionEvent;

public final class FusInputEvent {
    private final ActionEvent event;

    private FusInputEvent(ActionEvent event) {
        this.event = event;
    }

    public static FusInputEvent from(ActionEvent event) {
        return new FusInputEvent(event);
    }
}
