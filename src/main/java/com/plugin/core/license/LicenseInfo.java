/*
 * Gives a license's code and key as strings.
 */
package com.plugin.core.license;

public interface LicenseInfo {
    String getCode();

    String getLicenseKey();
}
