/*
 * Looks up a text by key in the messages.LicenseBundle resource bundle for the default locale and
 * fills its placeholders with MessageFormat.
 */
package com.plugin.init.async;

import java.text.MessageFormat;
import java.util.ResourceBundle;

public final class LicenseMessage {
    private static final String BUNDLE = "messages.LicenseBundle";

    public static String format(String pattern, Object... args) {
        // For example, format("{0} days left", 3) gives "3 days left".
        return MessageFormat.format(pattern, args);
    }

    // A missing bundle or key surfaces as java.util.MissingResourceException.
    public static String message(String key, Object... params) {
        return format(ResourceBundle.getBundle(BUNDLE).getString(key), params);
    }
}
