/*
 * Returns a new, empty array on each call to current.
 */
package com.runtime.support.internal;

public final class ControlState {
    public static Object[] current() {
        return new Object[0];
    }
}
