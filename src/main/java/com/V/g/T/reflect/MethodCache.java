package com.V.g.T.reflect;

import java.lang.reflect.Method;
import java.util.Map;

class MethodCache {
    private static final Map<Long, Method> METHODS = Map.of();

    static Object[] args(Object... args) {
        return args;
    }

    static Object[] noArgs() {
        return new Object[0];
    }

    static Method resolve(long id, long key) {
        Method method = METHODS.get(id);
        if (method == null) {
            throw new IllegalStateException("No method registered for id " + id);
        }
        return method;
    }
}
