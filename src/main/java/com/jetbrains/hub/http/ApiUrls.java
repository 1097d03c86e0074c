/*
 * Reads server base URLs from JVM system properties, so the key arguments have no effect on the
 * result.
 */
package com.jetbrains.hub.http;

public final class ApiUrls {
    // Server addresses come only from settings; null when unset.
    private static final String SERVER_URL_PROPERTY = "license.server.url";
    private static final String USER_ID_URL_PROPERTY = "license.userid.url";

    public static String serverUrl(long key) {
        return System.getProperty(SERVER_URL_PROPERTY);
    }

    public static String userIdUrl(long key, char keyLow) {
        return System.getProperty(USER_ID_URL_PROPERTY);
    }
}
