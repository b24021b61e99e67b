package ixvilix.bootstrap

import ixvilix.cache.ServiceID
import kotlin.reflect.KClass

/**
 * A registry holding its own [ServiceID]s ahead of the core bindings, and creating the
 * implementation of each bound class.
 */
abstract class ServiceLocatorBase<T>(ids: Array<ServiceID>) : CoreBindingRegistry(*ids) {
    /** The implementation of [clazz], or null when none is bound. */
    abstract override fun resolve(clazz: KClass<*>): T
}
