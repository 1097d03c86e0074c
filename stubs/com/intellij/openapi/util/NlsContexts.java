// Stand-in for the host IDE API: annotations marking the context of user-visible texts.
package com.intellij.openapi.util;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

public interface NlsContexts {
    @Retention(RetentionPolicy.CLASS)
    @Target(ElementType.PARAMETER)
    @interface LinkLabel {
    }

    @Retention(RetentionPolicy.CLASS)
    @Target(ElementType.PARAMETER)
    @interface NotificationContent {
    }

    @Retention(RetentionPolicy.CLASS)
    @Target(ElementType.PARAMETER)
    @interface NotificationTitle {
    }
}
