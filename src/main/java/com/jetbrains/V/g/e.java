package com.jetbrains.V.g;

public class e<A, B> {
    private final A first;
    private final B second;

    public e(A first, B second) {
        this.first = first;
        this.second = second;
    }
}
