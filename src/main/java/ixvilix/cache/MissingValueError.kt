/*
 * Thrown by Resolver when the requested class has no simple name to use as cache key.
 */
package ixvilix.cache

import kotlin.reflect.KClass

class MissingValueError(key: KClass<*>) : Error("No value set for Class $key")
