/*
 * Wraps a future so that a session can hand over the final login event to whoever waits on that
 * future.
 */
package com.account.login.ui;

import com.V.g.T.reflect.InputEvent;
import com.V.g.ui.dialog.Account;

import java.util.concurrent.CompletableFuture;

class LoginResultCallback {
    private final CompletableFuture<InputEvent<Account>> future;

    LoginResultCallback(CompletableFuture<InputEvent<Account>> future) {
        this.future = future;
    }

    /**
     * Only the first call completes the future; later calls leave its value unchanged.
     */
    void complete(InputEvent<Account> event) {
        future.complete(event);
    }
}
