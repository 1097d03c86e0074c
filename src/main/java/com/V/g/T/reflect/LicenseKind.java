package com.V.g.T.reflect;

public enum LicenseKind {
    EAP,
    OTHER
}
