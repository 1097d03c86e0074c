/*
 * Holds RSA key parameters: a flag marking private keys, the modulus and the exponent. The key
 * argument is not stored, and ServerType.verify refuses any key flagged as private.
 */
package com.jetbrains.security.model.crypto.engine.params.keys;

import java.math.BigInteger;

public class RSA {
    public final boolean isPrivate;
    public final BigInteger modulus;
    public final BigInteger exponent;

    public RSA(boolean isPrivate, BigInteger modulus, BigInteger exponent, long key) {
        this.isPrivate = isPrivate;
        this.modulus = modulus;
        this.exponent = exponent;
    }
}
