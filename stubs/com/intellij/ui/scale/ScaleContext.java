// Stand-in for the host IDE API: UI scale context; Swing scales by itself (Java 9+), so it carries nothing.
package com.intellij.ui.scale;

public class ScaleContext {
    private ScaleContext() {
    }

    public static ScaleContext create() {
        return new ScaleContext();
    }
}
