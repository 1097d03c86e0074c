/*
 * A checked exception for licence-server failures that keeps both a message and a cause.
 */
package com.jetbrains.V.g;

public class LicenseServerException extends Exception {
    public LicenseServerException(String message, Throwable cause) {
        super(message, cause);
    }
}
