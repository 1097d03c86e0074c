package com.plugin.init.async

import com.intellij.ide.plugins.PluginManagerCore
import com.intellij.ide.plugins.PluginSet
import com.V.g.T.reflect.ReflectCache
import kotlinx.coroutines.CoroutineScope
import java.lang.reflect.InvocationTargetException
import java.util.function.Consumer

internal class PluginInitAwaiter(private val consumer: Consumer<PluginSet>) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val pluginSet = PluginManagerCore.initPluginFuture.await()
        val args = ReflectCache.packArgs(pluginSet)
        // The consumer's method is resolved reflectively from a key pair
        val method = ReflectCache.getMethod(-9049454182175807523L, 94637857210913L)
        try { method.invoke(consumer, *args) }
        catch (e: InvocationTargetException) { throw e.targetException }
    }
}
