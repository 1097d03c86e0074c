package com.vendor.licensing.client;

import java.util.HashMap;
import java.util.Map;

public enum LicenseInfo {
    defaults;

    // The product's URL settings: system properties under "license.<name>.", with that prefix removed.
    public Map<String, String> back() {
        String prefix = "license." + name() + ".";
        Map<String, String> settings = new HashMap<>();
        for (String key : System.getProperties().stringPropertyNames()) {
            if (key.startsWith(prefix)) {
                settings.put(key.substring(prefix.length()), System.getProperty(key));
            }
        }
        return settings;
    }
}
