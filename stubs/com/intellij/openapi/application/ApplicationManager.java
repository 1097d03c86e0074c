// Stand-in for the host IDE API: application accessor; null while no application has started.
package com.intellij.openapi.application;

public class ApplicationManager {
    private static Application application;

    public static Application getApplication() {
        return application;
    }
}
