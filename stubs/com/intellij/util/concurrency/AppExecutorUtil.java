// Stand-in for the host IDE API: shared JDK executors on daemon threads.
package com.intellij.util.concurrency;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;

public final class AppExecutorUtil {
    private static final ThreadFactory DAEMONS = runnable -> {
        Thread thread = new Thread(runnable);
        thread.setDaemon(true);
        return thread;
    };
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(DAEMONS);
    private static final ScheduledExecutorService SCHEDULER = Executors.newSingleThreadScheduledExecutor(DAEMONS);

    private AppExecutorUtil() {
    }

    public static ExecutorService getAppExecutorService() {
        return EXECUTOR;
    }

    public static ScheduledExecutorService getAppScheduledExecutorService() {
        return SCHEDULER;
    }
}
