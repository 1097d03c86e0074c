/*
 * Static-only helper that finds reflective Method objects by numeric id and packs call arguments
 * into arrays. The declared table is empty, so method throws IllegalStateException for every id.
 */
package com.account.login.client.util;

import java.lang.reflect.Method;
import java.util.Map;

public final class ReflectionCache {
    // Hidden table of reflective methods by id; this source carries no entries.
    private static final Map<Long, Method> METHODS = Map.of();

    private ReflectionCache() {
    }

    public static Object[] args(Object... args) {
        return args;
    }

    public static Method method(long id, long key) {
        Method method = METHODS.get(id);
        if (method == null) {
            throw new IllegalStateException("No method registered for id " + id);
        }
        return method;
    }

    public static Object[] noArgs() {
        return new Object[0];
    }
}
