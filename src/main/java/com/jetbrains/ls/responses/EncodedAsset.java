/*
 * Holds one immutable string, which this class does not expose.
 */
package com.jetbrains.ls.responses;

public class EncodedAsset {
    private final String text;

    public EncodedAsset(String text) {
        this.text = text;
    }
}
