/*
 * Holds the app info, settings and URL helpers for the licensing code, and publishes the most
 * recently built context as the global instance. getInstance gives null until a constructor has
 * run, and each later construction replaces it.
 */
package com.plugin.init.async;

public class AppContext {
    /**
     * Volatile, so a context built on one thread is visible to getInstance on another.
     */
    private static volatile AppContext instance;

    private final AppInfo info;
    private final Settings settings;
    private final Urls urls;

    // The newest context becomes the global one.
    public AppContext(AppInfo info, Settings settings, Urls urls) {
        this.info = info;
        this.settings = settings;
        this.urls = urls;
        // Runs after the three fields are assigned.
        instance = this;
    }

    public static AppContext getInstance() {
        return instance;
    }

    // Re-arms the obfuscator's opaque-predicate holder; none lives in this package, so there is nothing to do.
    public static void initialize(String[] args) {
    }

    /**
     * The key plays no part: the result is true only when all three parts were given non-null.
     */
    public boolean isInitialized(long key) {
        return info != null && settings != null && urls != null;
    }

    public AppInfo getInfo() {
        return info;
    }

    public Settings getSettings() {
        return settings;
    }

    public Urls getUrls() {
        return urls;
    }

    public interface Settings {
        int getVersionId();
    }

    public interface UrlBuilder {
        String buildAccountUrl(String licenseKey, long key, String version, String userId);
    }

    public interface Urls {
        String buildPurchaseUrl(com.plugin.core.license.LicenseInfo info, boolean flag);

        UrlBuilder getBuilder();
    }
}
