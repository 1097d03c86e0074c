/*
 * A checked exception; the verifier argument is not stored, and only the message is kept.
 */
package com.jetbrains.certificates;

public class ChainException extends Exception {
    public ChainException(CertificateChainVerifier source, String message) {
        super(message);
    }
}
