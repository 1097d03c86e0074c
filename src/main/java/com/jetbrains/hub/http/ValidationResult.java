/*
 * Wraps one X509 certificate behind a private constructor, so of is the only way to create one;
 * this class has no accessor for it.
 */
package com.jetbrains.hub.http;

import java.security.cert.X509Certificate;

public class ValidationResult {
    private final X509Certificate certificate;

    private ValidationResult(X509Certificate certificate) {
        this.certificate = certificate;
    }

    public static ValidationResult of(X509Certificate certificate) {
        return new ValidationResult(certificate);
    }
}
