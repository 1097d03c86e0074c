/*
 * Looks up reflective Method objects by numeric id in a static immutable table, and wraps varargs
 * into arrays for calls. The table is empty as declared, so getMethod throws IllegalStateException
 * for every id.
 */
package com.V.g.ui.reflect;

import java.lang.reflect.Method;
import java.util.Map;

public final class ReflectCache {
    // Hidden method table; its entries are not part of this source.
    private static final Map<Long, Method> METHODS = Map.of();

    public static Method getMethod(long id, long key) {
        Method method = METHODS.get(id);
        if (method == null) {
            throw new IllegalStateException("No method registered for id " + id);
        }
        return method;
    }

    public static Object[] packArgs(Object... args) {
        return args;
    }

    public static Object[] emptyArgs() {
        return new Object[0];
    }
}
