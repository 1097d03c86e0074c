package com.V.g.T.reflect;

import com.intellij.util.concurrency.AppExecutorUtil;
import com.plugin.init.async.Callback;
import com.vendor.common.status.LicenseStatus;

import java.util.Collections;
import java.util.Date;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.TimeUnit;

class TaskException {
    private static final Map<Object, Confirmed> CONFIRMED = Collections.synchronizedMap(new WeakHashMap<>());

    static void record(Object state, LicenseStatus status, Date date) {
        CONFIRMED.put(state, new Confirmed(status, date));
    }

    // Re-runs the checks of a still active task after the delay.
    static void schedule(long delayMs, BaseLicenseTask task) {
        AppExecutorUtil.getAppScheduledExecutorService().schedule(() -> {
            if (task.isActive()) {
                task.tasks.clear();
                task.runChecks(Callback.EMPTY);
            }
        }, delayMs, TimeUnit.MILLISECONDS);
    }

    private record Confirmed(LicenseStatus status, Date date) {
    }
}
