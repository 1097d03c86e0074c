/*
 * Encodes bytes with the standard Base64 alphabet, with padding and no line breaks, and returns
 * the ASCII bytes.
 */
package com.jetbrains.hub.http;

import java.util.Base64;

public final class Base64Codec {
    public static byte[] encode(byte[] bytes) {
        return Base64.getEncoder().encode(bytes);
    }
}
