// Stand-in for the host IDE API: placeholder text of a component.
package com.intellij.util.ui;

public abstract class StatusText {
    private String text;

    public StatusText setText(String text) {
        this.text = text;
        return this;
    }
}
