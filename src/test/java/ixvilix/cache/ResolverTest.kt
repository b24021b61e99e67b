/*
 * Checks the two cache modes of Resolver against a BindingRegistry stored in
 * CacheRegistry.secondaryCache: CACHE gives the same instance on every resolve, lazy or not, and
 * CREATE gives a new one each time. Both caches are cleared before and after each test, so
 * instances left by other tests cannot answer for the bindings here.
 */
package ixvilix.cache

import ixvilix.session.Switchable
import ixvilix.session.Toggle
import ixvilix.timer.ObservableTimerEvents
import ixvilix.timer.TimeSource
import org.junit.After
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import kotlin.reflect.KClass

class ResolverTest {

    /** Two of the core bindings, with the modes and implementations the SDK's registry gives them. */
    private class CoreBindings : BindingRegistry(
        Binding(Switchable::class, CacheMode.CACHE),
        Binding(TimeSource::class, CacheMode.CREATE)
    ) {
        /**
         * Returns a new object on every call, so any sameness the tests see comes from Resolver's
         * CACHE mode, not from this factory.
         */
        override fun resolve(clazz: KClass<*>): Any? = when (clazz) {
            Switchable::class -> Toggle()
            TimeSource::class -> ObservableTimerEvents()
            else -> null
        }
    }

    @Before
    fun register() {
        CacheRegistry.primaryCache.clear()
        CacheRegistry.secondaryCache["ServiceRegistry"] = CoreBindings()
    }

    @After
    fun unregister() {
        CacheRegistry.primaryCache.clear()
        CacheRegistry.secondaryCache.clear()
    }

    @Test
    fun aCacheBindingResolvesToTheSameInstanceEveryTime() {
        val first = Resolver.resolve(Switchable::class)

        assertTrue(first is Toggle)
        assertSame(first, Resolver.resolve<Switchable>())
        assertSame(first, Resolver.lazyResolve<Switchable>().value)
    }

    @Test
    fun aCreateBindingResolvesToANewInstanceEachTime() {
        val first = Resolver.resolve(TimeSource::class)

        assertTrue(first is ObservableTimerEvents)
        assertNotSame(first, Resolver.resolve(TimeSource::class))
    }
}
