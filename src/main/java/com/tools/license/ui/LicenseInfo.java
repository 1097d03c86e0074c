package com.tools.license.ui;

import java.util.Objects;

public class LicenseInfo {
    private final String text;
    private final String text2;

    private LicenseInfo(String text, String text2) {
        this.text = text;
        this.text2 = text2;
    }

    public static LicenseInfo create(String text, String text2, long key) {
        return new LicenseInfo(text, text2);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof LicenseInfo && Objects.equals(text, ((LicenseInfo) o).text)
                && Objects.equals(text2, ((LicenseInfo) o).text2);
    }

    @Override
    public int hashCode() {
        return Objects.hash(text, text2);
    }
}
