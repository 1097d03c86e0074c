/*
 * Reads licence-server replies with java.util.Properties and builds response objects from the
 * named fields; absent fields come back as null.
 */
package com.jetbrains.hub.http;

import com.jetbrains.ls.responses.ObtainAgreementResponse;
import com.jetbrains.ls.responses.ResponseCode;

import java.io.IOException;
import java.io.StringReader;
import java.util.Properties;

// A licence-server answer is plain "name=value" lines: server, code, message, payload.
public final class ResponseFactory {
    public static Object create(String text, long key) {
        Properties fields = fields(text);
        // The text is parsed twice here, once inside readCode and once for the payload and message
        // fields.
        return new ObtainAgreementResponse(readCode(text, key), fields.getProperty("payload"),
                fields.getProperty("message"));
    }

    public static ResponseCode readCode(String text, long key) {
        String code = fields(text).getProperty("code");
        if (code == null) {
            return null;
        }
        // Only the exact value OK, after trimming, maps to OK; any other value that is present,
        // such as ok or FAIL, maps to ERROR.
        return ResponseCode.OK.name().equals(code.trim()) ? ResponseCode.OK : ResponseCode.ERROR;
    }

    public static String readMessage(long key, String text) {
        return fields(text).getProperty("message");
    }

    static Properties fields(String text) {
        Properties fields = new Properties();
        try {
            fields.load(new StringReader(text));
        } catch (IOException | IllegalArgumentException e) {
            fields.clear();
        }
        return fields;
    }
}
