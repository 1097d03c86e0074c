/*
 * Completion check shared by the login background tasks.
 */
package com.account.login.ui;

interface CancellableTask {
    boolean isDone(long key);
}
