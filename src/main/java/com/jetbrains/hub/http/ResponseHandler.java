package com.jetbrains.hub.http;

/**
 * A callback that turns an HTTP status code and a response body into a result object.
 */
public interface ResponseHandler {
    Object handle(int statusCode, String responseText);
}
