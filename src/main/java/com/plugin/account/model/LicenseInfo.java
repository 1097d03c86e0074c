/*
 * Exposes a license as a single string.
 */
package com.plugin.account.model;

public interface LicenseInfo {
    String getLicenseString();
}
