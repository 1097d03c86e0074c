package com.V.g.T.reflect;

import com.V.g.ui.dialog.LicenseContext;
import com.intellij.openapi.application.Application;
import com.intellij.openapi.application.ModalityState;
import com.intellij.openapi.ui.Messages;
import com.plugin.init.async.Callback;
import com.plugin.init.async.CheckStep;
import com.plugin.init.async.EventHandler;
import com.vendor.common.status.LicenseStatus;
import com.vendor.licensing.client.LicenseInfo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CompletableDeferredKt;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.Job;

public abstract class BaseLicenseTask {
    private static final String FEEDBACK_PROPERTY = "license.feedback.enabled";

    private final LicenseTaskContext context;
    private final LoginManager loginManager;
    private volatile CompletableDeferred<Object> deferred;
    private int retries;
    protected boolean completed;
    protected StateHolder info;
    protected final List<LicenseItemTask> tasks = new CopyOnWriteArrayList<>();

    protected BaseLicenseTask(LicenseTaskContext ctx, LoginManager loginManager) {
        this.context = ctx;
        this.loginManager = loginManager;
    }

    protected abstract LicenseContext createHandler(LicenseInfo licenseInfo, Callback audit, String text);

    protected abstract CheckStep createTask();

    public abstract EventHandler getState();

    protected abstract boolean isActive();

    public abstract void runChecks(Callback callback);

    // The item tasks whose licence status is (flag) or is not (!flag) the given value.
    protected Collection<LicenseItemTask> collectTasks(boolean flag, Object value) {
        List<LicenseItemTask> found = new ArrayList<>();
        for (LicenseItemTask task : tasks) {
            if (Objects.equals(task.getLicenseStatus(), value) == flag) {
                found.add(task);
            }
        }
        return found;
    }

    protected void disposeTasks() {
        tasks.clear();
        info = null;
        CompletableDeferred<Object> pending = deferred;
        if (pending != null) {
            pending.cancel((CancellationException) null);
        }
        onStop();
    }

    // Confirmed only when there are results and every one of them is CONFIRMED.
    protected CheckResult evaluate(List results) {
        if (results == null || results.isEmpty()) {
            return CheckResult.REJECTED;
        }
        for (Object result : results) {
            if (result != CheckResult.CONFIRMED) {
                return CheckResult.REJECTED;
            }
        }
        return CheckResult.CONFIRMED;
    }

    protected void finish(Callback callback) {
        try {
            callback.invoke();
        } finally {
            CompletableDeferred<Object> pending = deferred;
            if (pending != null) {
                pending.complete(getLicenseStatus());
            }
        }
    }

    protected LicenseStatus getLicenseStatus() {
        StateHolder holder = info;
        return holder == null ? null : holder.getLicenseStatus();
    }

    // Doubles with each retry, from 5 seconds.
    protected long getRetryDelay() {
        return 5000L << Math.min(retries++, 10);
    }

    protected BaseLicenseTask.Settings getSettings() {
        return () -> Boolean.getBoolean(FEEDBACK_PROPERTY);
    }

    protected boolean isEligible(long key) {
        return isActive();
    }

    protected void onRejected(Application application) {
        CompletableDeferred<Object> pending = deferred;
        if (pending != null) {
            pending.completeExceptionally(new IllegalStateException("The licence was rejected"));
        }
    }

    protected void onStart() {
    }

    protected void onStop() {
    }

    protected boolean shouldFinish(CheckResult result, Collection pending) {
        return !isActive() || result.isSuccessful() && pending.isEmpty();
    }

    protected void showFeedback(boolean flag) {
        if (flag) {
            Messages.showMessageDialog(null, "Tell us how licensing works for you.", "Feedback", null);
        }
    }

    // The message's text is not readable here: the result is shown as an error for the target product.
    protected void showResult(Application application, LicenseInfo target, com.jetbrains.hub.http.Pair message) {
        if (target == null && message == null) {
            return;
        }
        String label = target == null ? null : target.name();
        com.plugin.init.async.LicenseInfo product = new com.plugin.init.async.LicenseInfo() {
            @Override
            public String getCode() {
                return label;
            }

            @Override
            public String getName() {
                return label;
            }
        };
        application.invokeLater(() -> getState().showError(product), ModalityState.nonModal());
    }

    // Starts the checks once; later calls return the same deferred, completed when the check finishes.
    public Deferred<?> startLicenseCheck() {
        CompletableDeferred<Object> started;
        synchronized (this) {
            if (deferred != null) {
                return deferred;
            }
            started = CompletableDeferredKt.CompletableDeferred((Job) null);
            deferred = started;
        }
        onStart();
        try {
            runChecks(Callback.EMPTY);
        } catch (Throwable t) {
            started.completeExceptionally(t);
            throw t;
        }
        return started;
    }

    public interface Settings {
        boolean isFeedbackEnabled();
    }
}
