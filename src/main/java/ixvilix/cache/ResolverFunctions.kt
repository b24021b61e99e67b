/*
 * Package-level shortcuts that forward to Resolver. The reified forms take the class from the type
 * argument, so resolve<ISession>() equals resolve(ISession::class).
 */
package ixvilix.cache

import kotlin.reflect.KClass

/** Top-level forms of the [Resolver] lookups. */
fun <T : Any> resolve(clazz: KClass<T>): T = Resolver.resolve(clazz)

inline fun <reified T : Any> resolve(): T = Resolver.resolve(T::class)

fun <T : Any> resolveInstance(clazz: KClass<T>): T = Resolver.resolve(clazz)

fun <T : Any> lazyResolve(clazz: KClass<T>): Lazy<T> = Resolver.lazyResolve(clazz)

inline fun <reified T : Any> lazyResolve(): Lazy<T> = Resolver.lazyResolve(T::class)
