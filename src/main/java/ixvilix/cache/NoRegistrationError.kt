/*
 * Thrown by Resolver when no registry holds a binding for the requested class.
 */
package ixvilix.cache

import kotlin.reflect.KClass

class NoRegistrationError(key:KClass<*>) : Error("No registered instance for ${key.simpleName}")
