package com.V.g.T.reflect;

public enum LicenseScope {
    TRIAL
}
