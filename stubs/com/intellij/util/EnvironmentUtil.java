// Stand-in for the host IDE API: environment variables of this process (null when unset).
package com.intellij.util;

public class EnvironmentUtil {
    public static String getValue(String name) {
        return System.getenv(name);
    }
}
