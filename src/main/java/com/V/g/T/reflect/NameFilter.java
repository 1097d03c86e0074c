package com.V.g.T.reflect;

public final class NameFilter implements DateQuery {
    private final String code;

    public NameFilter(String code) {
        this.code = code;
    }

    @Override
    public String key() {
        return code;
    }
}
