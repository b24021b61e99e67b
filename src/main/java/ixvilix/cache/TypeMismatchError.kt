/*
 * Thrown by Resolver when a registry returns an instance not of the requested class.
 */
package ixvilix.cache

import kotlin.reflect.KClass

class TypeMismatchError(from: KClass<*>, to: KClass<*>) : Error("${from.simpleName} to ${to.simpleName}")
