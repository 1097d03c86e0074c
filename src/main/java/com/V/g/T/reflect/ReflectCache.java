package com.V.g.T.reflect;

import java.lang.reflect.Method;
import java.util.Map;

public final class ReflectCache {
    private static final Map<Long, Method> METHODS = Map.of();

    public static Object[] packArgs(Object... args) {
        return args;
    }

    public static Object[] args(Object first, Object... rest) {
        Object[] result = new Object[rest.length + 1];
        result[0] = first;
        System.arraycopy(rest, 0, result, 1, rest.length);
        return result;
    }

    public static Object[] noArgs() {
        return new Object[0];
    }

    public static Method getMethod(long id, long key) {
        Method method = METHODS.get(id);
        if (method == null) {
            throw new IllegalStateException("No method registered for id " + id);
        }
        return method;
    }

    public static Method method(long id, long key) {
        return getMethod(id, key);
    }

    public static Method lookup(long id, long key) {
        return getMethod(id, key);
    }
}
