/*
 * A checked exception for a request or reply that cannot be used; ResponseParser throws it, and
 * SessionExpiredException extends it.
 */
package com.jetbrains.hub.http;

public class RequestException extends Exception {
    public RequestException() {
    }

    public RequestException(String message) {
        super(message);
    }

    public RequestException(String message, Throwable cause) {
        super(message, cause);
    }
}
