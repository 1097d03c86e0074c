package com.jetbrains.V.g.V.V.g.Y;

import java.math.BigInteger;

public class F {
    private final boolean isPrivate;
    private final BigInteger modulus;
    private final BigInteger exponent;

    public F(boolean isPrivate, BigInteger modulus, BigInteger exponent, long key) {
        this.isPrivate = isPrivate;
        this.modulus = modulus;
        this.exponent = exponent;
    }
}
