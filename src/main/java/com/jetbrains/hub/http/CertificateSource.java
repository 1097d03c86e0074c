package com.jetbrains.hub.http;

public class CertificateSource {
    public final Object first;
    public final Object second;

    public CertificateSource(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
