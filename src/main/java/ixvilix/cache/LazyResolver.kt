/*
 * Holds only the class; each call asks Resolver afresh, so any reuse comes from lazy or from
 * Resolver.
 */
package ixvilix.cache

import kotlin.reflect.KClass

/**
 * Initializer for `lazy(...)` that resolves [clazz] through [Resolver] when first called.
 */
class LazyResolver<T : Any>(private val clazz: KClass<T>) : () -> T {
    override fun invoke(): T = Resolver.resolve(clazz)
}
