package com.V.g.T.reflect;

public class InputEvent<T> {
    private final T value;
    private final String text;
    private final boolean valid;

    public InputEvent(T value, String text, boolean valid) {
        this.value = value;
        this.text = text;
        this.valid = valid;
    }

    public String getText() {
        return text;
    }

    public T getValue() {
        return value;
    }

    public boolean isValid() {
        return valid;
    }
}
