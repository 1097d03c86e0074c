/*
 * Holds a reply's body, response code, message and an int status; all four are final, and this
 * class has no accessors for them.
 */
package com.jetbrains.ls.responses;

public class HubAuthTokenResponse {
    private final String body;
    private final ResponseCode code;
    private final String message;
    private final int status;

    public HubAuthTokenResponse(String body, ResponseCode code, String message, int status) {
        this.body = body;
        this.code = code;
        this.message = message;
        this.status = status;
    }
}
