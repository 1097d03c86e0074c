/*
 * Holds a reply's body, response code, message and a long value; all four are final, and this
 * class has no accessors for them.
 */
package com.jetbrains.ls.responses;

public class ObtainUserIdResponse {
    private final String body;
    private final ResponseCode code;
    private final String message;
    private final long value;

    public ObtainUserIdResponse(String body, ResponseCode code, String message, long value) {
        this.body = body;
        this.code = code;
        this.message = message;
        this.value = value;
    }
}
