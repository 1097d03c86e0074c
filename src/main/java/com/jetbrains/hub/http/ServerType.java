/*
 * Three server kinds, plus two static helpers. One maps an RSA signature algorithm name or object
 * identifier to a descriptor, and the other uses that descriptor to verify an RSA signature
 * through the Java security providers.
 */
package com.jetbrains.hub.http;

import com.jetbrains.security.model.crypto.engine.params.keys.RSA;

import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.Signature;
import java.security.spec.RSAPublicKeySpec;
import java.util.Locale;
import java.util.Map;

public enum ServerType {
    DEFAULT, CUSTOM, FALLBACK;

    // Object identifiers of the RSA signature algorithms (PKCS #1).
    private static final Map<String, String> RSA_SIGNATURE_OIDS = Map.of(
            "1.2.840.113549.1.1.5", "SHA1withRSA",
            "1.2.840.113549.1.1.14", "SHA224withRSA",
            "1.2.840.113549.1.1.11", "SHA256withRSA",
            "1.2.840.113549.1.1.12", "SHA384withRSA",
            "1.2.840.113549.1.1.13", "SHA512withRSA");

    // Descriptor: (signature algorithm, key algorithm), or null for a non-RSA algorithm.
    public static Pair<String, String> forAlgorithm(String algorithmName, long key, char keyLow) {
        if (algorithmName == null) {
            return null;
        }
        // An identifier is translated and a name passes through unchanged, so
        // 1.2.840.113549.1.1.11 becomes SHA256withRSA, while SHA256withECDSA passes through and is
        // then rejected.
        String name = RSA_SIGNATURE_OIDS.getOrDefault(algorithmName, algorithmName);
        // Locale.ROOT keeps the upper-casing independent of the default locale.
        if (!name.toUpperCase(Locale.ROOT).endsWith("WITHRSA")) {
            return null;
        }
        return new Pair<>(name, "RSA");
    }

    public static boolean verify(Pair<String, String> descriptor, long key, RSA publicKey, byte[] data, byte[] signature) {
        // Null arguments and a key flagged as private all return false rather than throwing.
        if (descriptor == null || publicKey == null || publicKey.isPrivate) {
            return false;
        }
        try {
            KeyFactory factory = KeyFactory.getInstance(descriptor.second);
            Signature verifier = Signature.getInstance(descriptor.first);
            // The public key is rebuilt from the stored modulus and exponent.
            verifier.initVerify(factory.generatePublic(new RSAPublicKeySpec(publicKey.modulus, publicKey.exponent)));
            verifier.update(data);
            return verifier.verify(signature);
        } catch (GeneralSecurityException e) {
            return false;
        }
    }
}
