// Stand-in for the host IDE API: application info, read from host.* system properties before start-up.
package com.intellij.openapi.application.impl;

import com.intellij.openapi.application.ApplicationNamesInfo;
import com.intellij.openapi.application.ex.ApplicationInfoEx;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Calendar;
import java.util.GregorianCalendar;

public abstract class ApplicationInfoImpl extends ApplicationInfoEx {
    private static final ApplicationInfoImpl SHADOW = new Shadow();

    private final String versionName = System.getProperty("host.version", "");

    public static ApplicationInfoImpl getShadowInstance() {
        return SHADOW;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getFullApplicationName() {
        return (ApplicationNamesInfo.getInstance().getFullProductName() + " " + versionName).trim();
    }

    private static final class Shadow extends ApplicationInfoImpl {
        private final String buildDate = System.getProperty("host.build.date"); // ISO date, e.g. 2024-01-31
        private final boolean eap = Boolean.getBoolean("host.eap");

        // Null when the build date is not given.
        @Override
        public Calendar getMajorReleaseBuildDate() {
            return buildDate == null ? null
                    : GregorianCalendar.from(LocalDate.parse(buildDate).atStartOfDay(ZoneId.systemDefault()));
        }

        @Override
        public boolean isEAP() {
            return eap;
        }
    }
}
