/*
 * Cancellable task that adds only a cancel step to isDone.
 */
package com.account.login.ui;

abstract class BaseTask implements CancellableTask {
    abstract void cancel(long key);
}
