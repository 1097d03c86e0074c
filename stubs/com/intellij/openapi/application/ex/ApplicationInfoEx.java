// Stand-in for the host IDE API: application info (build date, early-access flag).
package com.intellij.openapi.application.ex;

import java.util.Calendar;

public abstract class ApplicationInfoEx {
    public abstract Calendar getMajorReleaseBuildDate();

    public abstract boolean isEAP();
}
