package com.V.g.T.reflect;

import com.V.g.ui.dialog.UserAccount;

import java.util.List;

public class LicenseRequest {
    private final UserAccount account;
    private final LicenseScope scope;
    private final List assets;

    public LicenseRequest(UserAccount account, LicenseScope scope, List assets) {
        this.account = account;
        this.scope = scope;
        this.assets = assets;
    }
}
