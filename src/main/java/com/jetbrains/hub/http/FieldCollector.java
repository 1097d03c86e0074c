/*
 * Lists the readable properties of a class. It walks the declared fields up the superclass chain,
 * pairs each field with a public no-argument getter found on the starting type, and sorts the
 * result by name. Fields without such a getter are left out.
 */
package com.jetbrains.hub.http;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public final class FieldCollector {
    public static List<PropertyAccessor> collect(Class<?> type) {
        List<PropertyAccessor> result = new ArrayList<>();
        // The walk stops before Object, and also at null, which is what getSuperclass gives for an
        // interface.
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                // Static fields and synthetic fields, such as an inner class's reference to its
                // outer instance, are not properties.
                if (Modifier.isStatic(field.getModifiers()) || field.isSynthetic()) {
                    continue;
                }
                // The getter is looked up on the original type, so public getters that are
                // inherited or overridden there also count.
                Method getter = getter(type, field);
                if (getter != null) {
                    result.add(new PropertyAccessor(field.getName(), getter));
                }
            }
        }
        // A field name declared in both a subclass and a superclass produces two entries; the sort
        // is stable, so those keep the order in which the walk found them.
        result.sort(Comparator.comparing(PropertyAccessor::name));
        return result;
    }

    private static Method getter(Class<?> type, Field field) {
        // Field active gives the suffix Active, so getActive is tried first and isActive second;
        // the first one found that does not return void wins.
        String suffix = Character.toUpperCase(field.getName().charAt(0)) + field.getName().substring(1);
        for (String prefix : new String[]{"get", "is"}) {
            try {
                Method method = type.getMethod(prefix + suffix);
                // A getX method that returns void is passed over, and the is prefix is tried next.
                if (method.getReturnType() != void.class) {
                    return method;
                }
            } catch (NoSuchMethodException ignored) {
            }
        }
        return null;
    }
}
