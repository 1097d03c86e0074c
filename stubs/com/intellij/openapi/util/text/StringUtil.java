// Stand-in for the host IDE API: string utilities.
package com.intellij.openapi.util.text;

import java.util.Locale;

public class StringUtil {
    public static boolean isEmpty(String text) {
        return text == null || text.isEmpty();
    }

    public static boolean isEmptyOrSpaces(String text) {
        return text == null || text.trim().isEmpty();
    }

    public static String toLowerCase(String text) {
        return text == null ? null : text.toLowerCase(Locale.ROOT);
    }
}
