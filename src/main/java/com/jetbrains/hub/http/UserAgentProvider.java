/*
 * Builds a user-agent string of the form Java/<java.version> (<os.name>) from system properties,
 * or returns null when either property is missing.
 */
package com.jetbrains.hub.http;

public final class UserAgentProvider {
    public static String userAgent() {
        String javaVersion = System.getProperty("java.version");
        String osName = System.getProperty("os.name");
        if (javaVersion == null || osName == null) {
            return null;
        }
        return "Java/" + javaVersion + " (" + osName + ")";
    }
}
