package ixvilix.cache

import kotlin.reflect.KClass

object Resolver {

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T : Any> resolve(clazz: KClass<T>): T {
        val cache = CacheRegistry.primaryCache
        val context = CacheRegistry.secondaryCache.values.filterIsInstance<Cacheable>()
        if (context.isNotEmpty()) {
            val list = context.filter { i -> i.findBinding(clazz) != null }
            if (list.count() > 0) {
                val key = clazz.simpleName ?: throw MissingValueError(clazz)
                // The cache is keyed by simple name, so two classes sharing a simple name share
                // one entry.
                return (cache[key] ?: run {
                    val container =
                        context.firstOrNull { i -> i.findBinding(clazz) != null } ?: throw NoRegistrationError(clazz)
                    // The first registry holding a binding wins.
                    val item = container.resolve(clazz)!!
                    if (clazz.isInstance(item)) {
                        val binding = container.findBinding(clazz)
                        // Only CACHE bindings are stored; others are resolved anew on every call.
                        if (binding?.storage == CacheMode.CACHE) cache[key] = item
                    } else {
                        throw TypeMismatchError(item::class, clazz)
                    }
                    item
                }) as T
            }
        }
        // When no registry binds the class, a bare Any is returned instead of throwing.
        return Any() as T
    }
    @JvmStatic
    fun <T : Any> lazyResolve(clazz: KClass<T>): Lazy<T> = lazy { this.resolve(clazz) }

    /** The same lookup as [lazyResolve], under the name some callers use. */
    fun <T : Any> resolveLazy(clazz: KClass<T>): Lazy<T> = lazyResolve(clazz)

    operator fun <T : Any> get(clazz: KClass<T>): T = resolve(clazz)

    /** `lazy(Resolver(X::class))`: an initializer that resolves the class when first called. */
    operator fun <T : Any> invoke(clazz: KClass<T>): LazyResolver<T> = LazyResolver(clazz)

    inline fun <reified T : Any> resolve(): T = resolve(T::class)

    inline fun <reified T : Any> lazyResolve(): Lazy<T> = lazyResolve(T::class)
}

/**
 * Resolves the binding of [T] and hands it out as its implementation type [R]; the cast fails
 * when the bound implementation is another one.
 */
@JvmName("resolveAs")
inline fun <reified T : Any, reified R : T> Resolver.resolve(): R = resolve(T::class) as R

