// Stand-in for the host IDE API: message bundle without the host's texts; formats the key itself.
package com.intellij.ide;

import java.text.MessageFormat;

public final class IdeBundle {
    private IdeBundle() {
    }

    public static String message(String key, Object... params) {
        return MessageFormat.format(key, params);
    }
}
