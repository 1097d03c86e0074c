package com.account.login.ui;

import com.V.g.T.reflect.InputEvent;

public abstract class Flags {
    // Plumbing: opaque-predicate holder.
    public static String[] get() {
        return new String[0];
    }

    public void onInput(InputEvent<?> event, long key, char keyLow) {
    }
}
