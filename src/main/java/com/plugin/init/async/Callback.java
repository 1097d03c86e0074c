/*
 * A no-argument action; EMPTY does nothing, for callers that need some callback.
 */
package com.plugin.init.async;

public interface Callback {
    Callback EMPTY = () -> {
    };

    void invoke();
}
