/*
 * Parses an X.509 certificate from bytes. It accepts the certificate only when it equals an anchor
 * in the given set or its signature verifies against an anchor's public key, and it returns the
 * accepted certificate wrapped in a Holder. forStore records only the store name, which is used in
 * the rejection message. A malformed input throws IllegalArgumentException, and a certificate that
 * no anchor accepts throws SecurityException.
 */
package com.jetbrains.V.V;

import com.jetbrains.V.g.Holder;

import java.io.ByteArrayInputStream;
import java.security.GeneralSecurityException;
import java.security.PublicKey;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.util.Set;

public class CertificateLoader {
    private final String storeName;

    private CertificateLoader(String storeName) {
        this.storeName = storeName;
    }

    public static CertificateLoader forStore(long key, String name) {
        return new CertificateLoader(name);
    }

    // Parses an X.509 certificate and accepts it only if it is trusted or signed by a trusted certificate/key.
    public Object load(byte[] certificateBytes, Set trusted, long key, boolean flag, char keyLow) {
        Certificate certificate;
        try {
            // The standard X.509 factory reads DER bytes or Base64 PEM text.
            certificate = CertificateFactory.getInstance("X.509")
                    .generateCertificate(new ByteArrayInputStream(certificateBytes));
        } catch (CertificateException e) {
            throw new IllegalArgumentException("Malformed certificate", e);
        }
        // Anchors are tried in the set's iteration order and the first match wins; an empty set
        // always ends in SecurityException.
        for (Object anchor : trusted) {
            // Certificate.equals compares the encoded forms.
            if (certificate.equals(anchor)) {
                return new Holder<>(certificate);
            }
            // An anchor that is neither a Certificate nor a PublicKey gives null here and is
            // skipped.
            PublicKey anchorKey = anchor instanceof Certificate c ? c.getPublicKey()
                    : anchor instanceof PublicKey p ? p : null;
            if (anchorKey == null) {
                continue;
            }
            try {
                // A GeneralSecurityException from verify means this anchor's key did not sign the
                // certificate, so the loop moves on to the next anchor.
                certificate.verify(anchorKey);
                return new Holder<>(certificate);
            } catch (GeneralSecurityException e) {
                // not signed by this anchor
            }
        }
        throw new SecurityException("Certificate is not trusted by store " + storeName);
    }
}
