/*
 * Collects usage and license-type events as text lines in memory. flush writes each line to the
 * IDE logger at info level and then empties the list. Every method locks the singleton, so lines
 * from several threads keep their order, and none can be added between flush's logging and its
 * clearing.
 */
package com.plugin.core.license.stats;

import com.intellij.openapi.diagnostic.Logger;

import java.util.ArrayList;
import java.util.List;

public class Telemetry {
    private static final Telemetry INSTANCE = new Telemetry();
    private final List<String> pending = new ArrayList<>();

    public static Telemetry getInstance() {
        return INSTANCE;
    }

    public synchronized void logUsage(boolean isPlugin, long key, boolean isLicensed, char salt, boolean hasLicenses) {
        // For example, logUsage(true, k, true, s, false) adds the line usage plugin=true
        // licensed=true hasLicenses=false.
        pending.add("usage plugin=" + isPlugin + " licensed=" + isLicensed + " hasLicenses=" + hasLicenses);
    }

    public synchronized void logLicenseType(boolean isPlugin, long key, LicenseType licenseType) {
        pending.add("licenseType plugin=" + isPlugin + " type=" + licenseType);
    }

    // Hands the pending events to the log and forgets them.
    public synchronized void flush() {
        Logger log = Logger.getInstance(Telemetry.class);
        pending.forEach(log::info);
        pending.clear();
    }
}
