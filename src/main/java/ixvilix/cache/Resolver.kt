package ixvilix.cache

import ixvilix.bootstrap.ServiceRegistry
import kotlin.reflect.KClass

object Resolver {

    fun resolve(clazz: KClass<*>): Any {
        val cache = CacheRegistry.primaryCache
        val context = CacheRegistry.secondaryCache.values
        if (context.isNotEmpty()) {
            val list = context.filter { i -> i.findBinding(clazz) != null }
            if (list.count() > 0) {
                val key = clazz.simpleName ?: throw MissingValueError(clazz)
                // The cache is keyed by simple name, so two classes sharing a simple name share
                // one entry.
                return cache[key] ?: run {
                    val container =
                        context.firstOrNull { i -> i.findBinding(clazz) != null } ?: throw NoRegistrationError(clazz)
                    // The first registry holding a binding wins, and it must be a ServiceRegistry.
                    val item = (container as ServiceRegistry).resolve(clazz)!!
                    if (clazz.isInstance(item)) {
                        val binding = container.findBinding(clazz)
                        // Only CACHE bindings are stored; others are resolved anew on every call.
                        if (binding?.storage == CacheMode.CACHE) cache[key] = item
                    } else {
                        throw TypeMismatchError(item::class, clazz)
                    }
                    item
                }
            }
        }
        // When no registry binds the class, a bare Any is returned instead of throwing.
        return Any()
    }
    fun lazyResolve(clazz: KClass<*>): Lazy<Any> = lazy { this.resolve(clazz) }


}
