package com.plugin.init.async

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred

internal class DeferredAwaiter(private val deferred: Deferred<*>) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        return deferred.await()
    }
}
