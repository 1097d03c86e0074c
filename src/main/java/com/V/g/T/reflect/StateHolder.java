package com.V.g.T.reflect;

import com.plugin.init.async.Entry;
import com.vendor.common.status.LicenseStatus;

import java.util.Collection;
import java.util.concurrent.CopyOnWriteArrayList;

class StateHolder {
    private final BaseLicenseTask task;
    private final LicenseStatus status;
    private final Collection<Entry> checks = new CopyOnWriteArrayList<>();

    StateHolder(BaseLicenseTask task, LicenseStatus status) {
        this.task = task;
        this.status = status;
    }

    Collection<Entry> getChecks() {
        return checks;
    }

    LicenseStatus getLicenseStatus() {
        return status;
    }

    // The task whose state this is.
    Object getState() {
        return task;
    }
}
