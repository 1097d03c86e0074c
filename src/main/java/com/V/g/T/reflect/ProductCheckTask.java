package com.V.g.T.reflect;

import com.plugin.init.async.CheckStep;
import com.vendor.licensing.client.LicenseInfo;

import java.io.File;

class ProductCheckTask implements CheckStep {
    private final LicenseFeedbackTask task;
    private final LicenseInfo licenseInfo;
    private final int code;
    private final String codeText;
    private final String localScheme;
    private final LicenseFeedbackTask owner;
    private final File data;

    ProductCheckTask(LicenseFeedbackTask task, LicenseInfo licenseInfo, int code, String codeText, String localScheme,
            LicenseFeedbackTask owner, File data) {
        this.task = task;
        this.licenseInfo = licenseInfo;
        this.code = code;
        this.codeText = codeText;
        this.localScheme = localScheme;
        this.owner = owner;
        this.data = data;
    }
}
