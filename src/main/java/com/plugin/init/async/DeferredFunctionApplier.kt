package com.plugin.init.async

import com.V.g.T.reflect.ReflectCache
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import java.lang.reflect.InvocationTargetException
import java.util.function.Function

internal class DeferredFunctionApplier(private val function: Function<*, *>, private val deferred: Deferred<*>) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        val target = function
        val awaited = deferred.await()
        val args = ReflectCache.packArgs(awaited)
        // The function's method is resolved reflectively from a key pair
        val method = ReflectCache.getMethod(-4155683271136122583L, 17732298131042L)
        try { return method.invoke(target, *args) }
        catch (e: InvocationTargetException) { throw e.targetException }
    }
}
