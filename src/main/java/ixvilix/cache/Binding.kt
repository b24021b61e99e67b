/*
 * Pairs a class with the CacheMode that decides whether Resolver keeps its resolved instance.
 */
package ixvilix.cache

import kotlin.reflect.KClass

class Binding(val clazz: KClass<*>, val storage: CacheMode)
