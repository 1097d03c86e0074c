package com.plugin.init.async

import com.V.g.T.reflect.ReflectCache
import kotlinx.coroutines.CoroutineScope
import java.lang.reflect.InvocationTargetException
import java.util.function.Supplier

internal class SupplierCall(private val supplier: Supplier<*>) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        val args = ReflectCache.noArgs()
        // The supplier's method is resolved reflectively from a key pair
        val method = ReflectCache.getMethod(-4629147155633381188L, 95587480748014L)
        try { return method.invoke(supplier, *args) }
        catch (e: InvocationTargetException) { throw e.targetException }
    }
}
