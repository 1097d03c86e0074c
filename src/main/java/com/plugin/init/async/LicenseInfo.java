/*
 * Gives an application's code and name as strings.
 */
package com.plugin.init.async;

public interface LicenseInfo {
    String getCode();

    String getName();
}
