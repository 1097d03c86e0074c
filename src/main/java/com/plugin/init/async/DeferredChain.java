/*
 * Launches an async coroutine in the given scope with the default start mode. Its body is a
 * DeferredFunctionApplier built from fn and the input deferred, and the returned Deferred
 * completes with that body's result.
 */
package com.plugin.init.async;

import java.util.function.Function;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Deferred;

public class DeferredChain {
    public static Deferred<?> thenApply(CoroutineScope scope, Deferred<?> deferred, Function<Object, Object> fn, long key) {
        return BuildersKt.async(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new DeferredFunctionApplier(fn, deferred));
    }
}
