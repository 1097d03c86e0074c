package com.jetbrains.V.V;

import com.jetbrains.V.g.O;

import java.io.ByteArrayInputStream;
import java.security.GeneralSecurityException;
import java.security.PublicKey;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.util.Set;

public class Y {
    private final String storeName;

    private Y(String storeName) {
        this.storeName = storeName;
    }

    public static Y V(long key, String name) {
        return new Y(name);
    }

    // Parses an X.509 certificate and accepts it only if it is trusted or signed by a trusted certificate/key.
    public Object V(byte[] certificateBytes, Set trusted, long key, boolean flag, char keyLow) {
        Certificate certificate;
        try {
            certificate = CertificateFactory.getInstance("X.509")
                    .generateCertificate(new ByteArrayInputStream(certificateBytes));
        } catch (CertificateException e) {
            throw new IllegalArgumentException("Malformed certificate", e);
        }
        for (Object anchor : trusted) {
            if (certificate.equals(anchor)) {
                return new O<>(certificate);
            }
            PublicKey anchorKey = anchor instanceof Certificate c ? c.getPublicKey()
                    : anchor instanceof PublicKey p ? p : null;
            if (anchorKey == null) {
                continue;
            }
            try {
                certificate.verify(anchorKey);
                return new O<>(certificate);
            } catch (GeneralSecurityException e) {
                // not signed by this anchor
            }
        }
        throw new SecurityException("Certificate is not trusted by store " + storeName);
    }
}
