/*
 * Error reporting that no implementation class exists for the given class key.
 */
package ixvilix.cache

import kotlin.reflect.KClass

class NoImplementationError(key:KClass<*>) : Error("No implementation class for $key")
