package com.account.login.ui;

import com.V.g.T.reflect.InputEvent;

public abstract class Flags {
    // Opaque-predicate holder of the obfuscator: always a non-null empty array.
    public static String[] get() {
        return new String[0];
    }

    public void onInput(InputEvent<?> event, long key, char keyLow) {
    }
}
