package com.V.g.T.reflect;

public final class CallRequest implements ParameterizedFlagQuery {
    private final String code;
    private final String licenseId;

    public CallRequest(String code, String licenseId) {
        this.code = code;
        this.licenseId = licenseId;
    }

    @Override
    public String parameter() {
        return code;
    }
}
