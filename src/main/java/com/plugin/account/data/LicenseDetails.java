/*
 * Reports a license's standing: expired, open-source or student.
 */
package com.plugin.account.data;

public interface LicenseDetails {
    boolean isExpired();

    boolean isOpenSource();

    boolean isStudent();
}
