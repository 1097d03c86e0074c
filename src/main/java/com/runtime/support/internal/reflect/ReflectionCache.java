/*
 * Looks up reflective Method and Field objects by numeric id and packs call arguments into arrays.
 * Both tables are empty immutable maps, so method and field throw IllegalStateException for any
 * id.
 */
package com.runtime.support.internal.reflect;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Map;

public final class ReflectionCache {
    // Hidden tables of the obfuscator: this source carries no entries.
    private static final Map<Long, Method> METHODS = Map.of();
    private static final Map<Long, Field> FIELDS = Map.of();

    public static Object[] args(Object... args) {
        // Returns the varargs array itself, so args(a, b) gives {a, b}.
        return args;
    }

    public static Object[] noArgs() {
        return new Object[0];
    }

    public static Method method(long id, long key) {
        Method method = METHODS.get(id);
        if (method == null) {
            throw new IllegalStateException("No method entry " + id);
        }
        return method;
    }

    public static Field field(long id, long key) {
        Field field = FIELDS.get(id);
        if (field == null) {
            throw new IllegalStateException("No field entry " + id);
        }
        return field;
    }
}
