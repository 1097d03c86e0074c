/*
 * Checks that a DeferredAwaiter invoked inside runBlocking returns the value its
 * CompletableDeferred was completed with.
 */
package com.plugin.init.async;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CompletableDeferredKt;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;

class DeferredAwaiterTest {

    @Test
    void returnsTheValueOfTheAwaitedDeferred() throws InterruptedException {
        // Passing null as the parent creates a deferred with no parent job.
        CompletableDeferred<String> deferred = CompletableDeferredKt.CompletableDeferred(null);
        DeferredAwaiter awaiter = new DeferredAwaiter(deferred);
        Object result = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> {
            // Completing the deferred first means its value is ready before invoke runs.
            deferred.complete("licence");
            return awaiter.invoke(scope, continuation);
        });
        assertEquals("licence", result);
    }
}
