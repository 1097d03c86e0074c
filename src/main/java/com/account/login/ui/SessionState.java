/*
 * The two states a session reports to its listeners.
 */
package com.account.login.ui;

public enum SessionState {
    LOGGED_IN, LOGGED_OUT
}
