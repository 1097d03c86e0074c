package com.V.g.ui.dialog;

import com.intellij.ide.AppLifecycleListener;

final class AppStartedListener implements AppLifecycleListener {
    private final Runnable task;

    AppStartedListener(Runnable task) {
        this.task = task;
    }

    // Lifecycle callback of the host: the application has started.
    public void appStarted() {
        task.run();
    }
}
