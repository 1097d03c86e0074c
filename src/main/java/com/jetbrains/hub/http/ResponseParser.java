/*
 * Checks a reply before use: its server field must name the expected type and its payload must be
 * present. It returns the payload together with that type.
 */
package com.jetbrains.hub.http;

import java.util.Properties;

public final class ResponseParser {
    public static Pair<String, ServerType> parse(String text, long key, ServerType expected) throws RequestException {
        Properties fields = ResponseFactory.fields(text);
        String server = fields.getProperty("server");
        // With DEFAULT expected, server=CUSTOM fails and a missing server field also fails, while
        // server= DEFAULT with surrounding spaces passes.
        if (server == null || !expected.name().equals(server.trim())) {
            throw new RequestException("Response is not from a " + expected + " server: " + server);
        }
        String payload = fields.getProperty("payload");
        if (payload == null) {
            throw new RequestException("Response has no payload");
        }
        return new Pair<>(payload, expected);
    }
}
