/*
 * Builds the service registry when AndroidX Startup runs this initializer and stores it in the
 * secondary cache under its class's simple name, skipping the store if that name is null. It then
 * checks every declared binding and, if all resolve, notifies the core and returns the registry.
 */
package com.ixvilix.docv.core.internal

import android.content.Context
import androidx.startup.Initializer
import com.ixvilix.docv.core.DocvCore
import ixvilix.bootstrap.ServiceRegistry
import ixvilix.cache.Binding
import ixvilix.cache.CacheRegistry
import ixvilix.cache.NoImplementationError

class RegistryInitializer : Initializer<Any> {
    override fun create(context: Context): Any {
        val registry = ServiceRegistry(context)

        ServiceRegistry::class.simpleName?.let {
            CacheRegistry.secondaryCache[it] = registry
        }

        // Every declared binding must resolve to an implementation
        for (binding: Binding in registry.bindings) {
            // Startup fails with NoImplementationError at the first unresolved binding, so
            // onInitialized never runs with a gap in the registry.
            val impl = registry.resolve(binding.clazz)
            if (impl === null) throw NoImplementationError(binding.clazz)
        }

        DocvCore.instance.onInitialized()

        return registry
    }

    override fun dependencies() = emptyList<Class<out Initializer<*>>>()
}
