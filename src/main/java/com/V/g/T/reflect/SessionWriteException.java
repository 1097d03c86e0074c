package com.V.g.T.reflect;

public class SessionWriteException extends Exception {
    public SessionWriteException(String message, Throwable cause) {
        super(message, cause);
    }
}
