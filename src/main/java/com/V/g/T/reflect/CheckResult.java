package com.V.g.T.reflect;

enum CheckResult {
    CONFIRMED,
    REJECTED;

    boolean isSuccessful() {
        return this == CONFIRMED;
    }
}
