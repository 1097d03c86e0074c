// Stand-in for the host IDE API: mutable reference.
package com.intellij.openapi.util;

public class Ref<T> {
    private T value;

    public Ref() {
    }

    public T get() {
        return value;
    }

    public void set(T value) {
        this.value = value;
    }
}
