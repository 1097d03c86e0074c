package com.V.g.T.reflect;

import com.V.g.ui.dialog.LicenseContext;
import com.plugin.core.license.LicenseInfo;
import com.plugin.init.async.Callback;
import com.plugin.init.async.PluginInfo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

class ProjectLicenseHandler implements LicenseContext {
    private final String scheme;
    private final com.vendor.licensing.client.LicenseInfo licenseInfo;
    private final Callback audit;
    private final String text;
    private final List<Object> saved = new ArrayList<>();
    private volatile LicenseInfo current;
    private volatile boolean busy;

    ProjectLicenseHandler(LicenseFeedbackTask task, String scheme, com.vendor.licensing.client.LicenseInfo licenseInfo,
            Callback audit, String text) {
        this.scheme = scheme;
        this.licenseInfo = licenseInfo;
        this.audit = audit;
        this.text = text;
    }

    // A feedback task's handler always serves a plugin.
    @Override
    public Env getEnvironment() {
        return () -> true;
    }

    @Override
    public PluginInfo getInfo(com.tools.license.ui.LicenseInfo item) {
        return null;
    }

    @Override
    public List<com.tools.license.ui.LicenseInfo> getItems() {
        return List.of();
    }

    @Override
    public LicenseInfo getLicenseInfo() {
        return current;
    }

    @Override
    public synchronized Collection<?> getLicenses() {
        return Collections.unmodifiableList(new ArrayList<>(saved));
    }

    // No licence entries to request: the handler holds no licence service.
    @Override
    public Collection<?> getLicenses(LicenseInfo info) {
        return List.of();
    }

    @Override
    public com.tools.license.ui.LicenseInfo getMainItem() {
        return null;
    }

    @Override
    public PluginInfo getPluginInfo(LicenseInfo info) {
        return null;
    }

    @Override
    public String getProductName(LicenseInfo info) {
        return licenseInfo == null ? scheme : licenseInfo.name();
    }

    @Override
    public com.tools.license.ui.LicenseInfo getSelectedItem() {
        return null;
    }

    @Override
    public String getSelectedTitle() {
        return text;
    }

    @Override
    public LoginManager getSessionContext() {
        return null;
    }

    // Keeps the licence obtained (detail) and runs the audit callback; nothing obtained, nothing saved.
    @Override
    public void saveLicense(LicenseInfo info, Object detail) throws Exception {
        if (detail == null) {
            throw new IllegalArgumentException("No licence to save");
        }
        synchronized (this) {
            saved.add(detail);
            current = info;
        }
        if (audit != null) {
            audit.invoke();
        }
    }

    @Override
    public void setBusy(boolean busy) {
        this.busy = busy;
    }
}
