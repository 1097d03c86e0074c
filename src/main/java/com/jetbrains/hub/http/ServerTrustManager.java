/*
 * An X509 trust manager that passes every check and query to the JVM's default X509 trust manager,
 * which it finds once in its constructor.
 */
package com.jetbrains.hub.http;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class ServerTrustManager implements X509TrustManager {
    private final X509TrustManager delegate;

    public ServerTrustManager() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory load the platform's default trust store.
            factory.init((KeyStore) null);
            for (TrustManager manager : factory.getTrustManagers()) {
                // The first X509TrustManager the factory returns is used, and any others are
                // ignored.
                if (manager instanceof X509TrustManager) {
                    delegate = (X509TrustManager) manager;
                    return;
                }
            }
        } catch (GeneralSecurityException e) {
            // Wrapped in an unchecked exception, so the constructor declares no checked
            // exceptions.
            throw new IllegalStateException(e.getMessage(), e);
        }
        // Reached only when the factory returns no X509 trust manager.
        throw new IllegalStateException("No default X509 trust manager");
    }

    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        delegate.checkClientTrusted(chain, authType);
    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        delegate.checkServerTrusted(chain, authType);
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        return delegate.getAcceptedIssuers();
    }
}
