package com.V.g.T.reflect;

import com.intellij.openapi.application.Application;
import com.intellij.openapi.application.ApplicationManager;
import com.intellij.openapi.project.Project;
import com.intellij.util.concurrency.AppExecutorUtil;

import java.util.concurrent.Future;
import java.util.function.Consumer;

class LicenseDispatcher {
    // Waits off the caller's thread; a failed or cancelled project future drops the action.
    static void whenReady(Future<? extends Project> projectFuture, Consumer<? super Application> action) {
        AppExecutorUtil.getAppExecutorService().execute(() -> {
            try {
                projectFuture.get();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            } catch (Exception e) {
                return;
            }
            Application application = ApplicationManager.getApplication();
            if (application != null) {
                action.accept(application);
            }
        });
    }
}
