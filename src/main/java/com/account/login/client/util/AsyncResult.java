/*
 * A result available later, read with a bounded wait that may throw.
 */
package com.account.login.client.util;

import java.util.concurrent.TimeUnit;

public interface AsyncResult<T> {
    T get(long timeout, TimeUnit unit) throws Exception;
}
