/*
 * Kinds of license that Telemetry.logLicenseType can record, None through Pro.
 */
package com.plugin.core.license.stats;

public enum LicenseType { None, Trial, Student, OpenSource, Pro }
