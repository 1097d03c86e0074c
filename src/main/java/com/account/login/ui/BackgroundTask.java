/*
 * Cancellable task that can also be submitted a token.
 */
package com.account.login.ui;

abstract class BackgroundTask implements CancellableTask {
    abstract void cancel(long key);

    abstract void submit(String token, long key);
}
