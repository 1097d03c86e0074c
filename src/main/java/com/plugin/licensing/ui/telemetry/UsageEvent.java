/*
 * Usage events accepted by this package's Telemetry.record.
 */
package com.plugin.licensing.ui.telemetry;

public enum UsageEvent { LicenseDialogLink }
