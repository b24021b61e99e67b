/*
 * Keeps the bindings given at construction and answers Resolver's findBinding lookups. Classes
 * match by simple name alone, so only the first binding given for each simple name is kept.
 */
package ixvilix.cache

import kotlin.reflect.KClass

abstract class BindingRegistry(vararg args: Binding) : Cacheable {

    val bindings = ArrayList<Binding>()

    init {
        args.forEach { i ->
            if (!this.hasBinding(i.clazz)) {
                bindings.add(i)
            }
        }
    }

    //region Publish
    fun hasBinding(clazz: KClass<*>): Boolean = this.bindings.toList().map { i -> i.clazz.simpleName }
        .contains(clazz.simpleName)

    override fun findBinding(clazz: KClass<*>): Binding? =
        if (hasBinding(clazz)) this.bindings.toList().first { i -> i.clazz.simpleName == clazz.simpleName } else null
    //endregion
}
