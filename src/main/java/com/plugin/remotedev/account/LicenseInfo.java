/*
 * License type with no members, held by AppInfo.
 */
package com.plugin.remotedev.account;

public interface LicenseInfo {
}
