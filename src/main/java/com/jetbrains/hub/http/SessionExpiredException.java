/*
 * A RequestException subtype without a message that callers can catch separately.
 */
package com.jetbrains.hub.http;

public class SessionExpiredException extends RequestException {
    public SessionExpiredException() {
    }
}
