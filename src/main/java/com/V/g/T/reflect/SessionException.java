package com.V.g.T.reflect;

class SessionException extends SessionWriteException {
    SessionException(SessionStore store, Throwable cause) {
        super(cause == null ? null : cause.getMessage(), cause);
    }
}
