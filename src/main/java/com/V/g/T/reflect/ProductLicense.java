package com.V.g.T.reflect;

import com.plugin.init.async.Entry;

import java.util.function.Function;

public class ProductLicense implements Entry {
    private final LicenseScope scope;
    private final Function<LicenseScope, Object> issuer;
    private volatile Object info;

    // issuer: asks the licence service for a licence of the scope; answers null when it grants none.
    public ProductLicense(LicenseScope scope, Function<LicenseScope, Object> issuer) {
        this.scope = scope;
        this.issuer = issuer;
    }

    public void add(LicenseScope scope) {
        info = issuer.apply(scope);
    }

    public Object getInfo() {
        return info;
    }

    public LicenseScope getScope() {
        return scope;
    }

    @Override
    public void dispose() {
        info = null;
    }
}
