/*
 * Immutable value of a name and a product code, built through create. Equality and hash both use
 * those two fields, so equal values act as one map key.
 */
package com.tools.license.ui;

import java.util.Objects;

public class LicenseInfo {
    private final String name;
    private final String productCode;

    private LicenseInfo(String name, String productCode) {
        this.name = name;
        this.productCode = productCode;
    }

    public static LicenseInfo create(String name, String productCode, long key) {
        return new LicenseInfo(name, productCode);
    }

    @Override
    public boolean equals(Object o) {
        // Objects.equals accepts null fields, so two values with null names and equal codes are
        // equal.
        return o instanceof LicenseInfo && Objects.equals(name, ((LicenseInfo) o).name)
                && Objects.equals(productCode, ((LicenseInfo) o).productCode);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, productCode);
    }
}
