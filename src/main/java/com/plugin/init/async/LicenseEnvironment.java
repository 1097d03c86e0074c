/*
 * Wraps one untyped context object and hands it back unchanged.
 */
package com.plugin.init.async;

public class LicenseEnvironment {
    private final Object context;

    public LicenseEnvironment(Object context) {
        this.context = context;
    }

    public Object getContext() {
        return context;
    }
}
