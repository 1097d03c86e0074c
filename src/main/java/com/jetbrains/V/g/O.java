package com.jetbrains.V.g;

public class O<T> {
    private T value;

    public O(T value) {
        this.value = value;
    }
}
