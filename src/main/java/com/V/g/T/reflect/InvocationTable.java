package com.V.g.T.reflect;

import java.lang.reflect.Method;
import java.util.Map;

class InvocationTable {
    private static final Map<Long, Method> METHODS = Map.of();

    static Object[] arguments(Object... args) {
        return args;
    }

    static Method lookup(long id, long key) {
        Method method = METHODS.get(id);
        if (method == null) {
            throw new IllegalStateException("No method registered for id " + id);
        }
        return method;
    }

    static Object[] noArguments() {
        return new Object[0];
    }
}
