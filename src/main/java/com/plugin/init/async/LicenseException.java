/*
 * Checked licensing failure carrying a message and optional details; the one-argument form leaves
 * the details null.
 */
package com.plugin.init.async;

public class LicenseException extends Exception {
    private final String details;

    public LicenseException(String message) {
        this(message, null);
    }

    public LicenseException(String message, String details) {
        super(message);
        this.details = details;
    }

    public String getDetails() {
        return details;
    }
}
