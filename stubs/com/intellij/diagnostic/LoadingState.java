// Stand-in for the host IDE API: start-up phases, reached once an application is running.
package com.intellij.diagnostic;

import com.intellij.openapi.application.ApplicationManager;

public enum LoadingState {
    APP_READY;

    public boolean isOccurred() {
        return ApplicationManager.getApplication() != null;
    }
}
