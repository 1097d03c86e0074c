/*
 * Immutable holder for one credentials object of any type, which getCredentials returns unchanged.
 */
package com.V.g.ui.dialog;

public class Account {
    private final Object credentials;

    public Account(Object credentials) {
        this.credentials = credentials;
    }

    public Object getCredentials() {
        return credentials;
    }
}
