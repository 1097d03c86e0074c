/*
 * Immutable account record holding only a user id string.
 */
package com.V.g.ui.dialog;

public class UserAccount {
    private final String userId;

    public UserAccount(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }
}
