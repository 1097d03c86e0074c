/*
 * Task run with the host Application; its disposal hook is optional and does nothing by default.
 */
package com.V.g.ui.dialog;

import com.intellij.openapi.application.Application;

interface AppTask {
    default void onApplicationDisposed() {
    }

    void run(Application app);
}
