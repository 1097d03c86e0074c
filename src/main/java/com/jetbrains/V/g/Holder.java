/*
 * Wraps one value of any type; this class has no accessor for it.
 */
package com.jetbrains.V.g;

public class Holder<T> {
    private T value;

    public Holder(T value) {
        this.value = value;
    }
}
