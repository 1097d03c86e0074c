// Stand-in for the host IDE API: predicate.
package com.intellij.openapi.util;

public interface Condition<T> {
    boolean value(T item);
}
