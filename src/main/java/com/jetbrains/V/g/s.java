package com.jetbrains.V.g;

public class s extends Exception {
    public s(String message, Throwable cause) {
        super(message, cause);
    }
}
