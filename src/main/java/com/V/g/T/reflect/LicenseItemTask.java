package com.V.g.T.reflect;

import com.vendor.licensing.client.LicenseInfo;
import com.vendor.licensing.client.model.LicenseItem;

import java.io.File;

class LicenseItemTask extends StateHolder {
    private final LicenseItem item;
    private final String localScheme;
    private final File data;

    // Starts without a licence status: the item is still to be checked.
    LicenseItemTask(LicenseFeedbackTask task, LicenseItem item, String localScheme, File data) {
        super(task, null);
        this.item = item;
        this.localScheme = localScheme;
        this.data = data;
    }

    // An item carries no licence of its own.
    LicenseInfo getLicenseInfo() {
        return null;
    }
}
