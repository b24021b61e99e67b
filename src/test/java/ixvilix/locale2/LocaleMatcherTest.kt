/*
 * Checks how LocaleMatcher turns a language tag into one of the locale singletons: the tag's own
 * language and country first, else the device default's, else UnitedStatesLocale. The registry in
 * secondaryCache supplies the logger, the environment and an ActionStore that only records data,
 * so a failed match can be seen reporting an on_error entry. The other ActionStore calls throw, so
 * the test fails if they are made.
 */
package ixvilix.locale2

import com.ixvilix.docv.core.internal.EnvironmentConfig
import ixvilix.api.StepStatus
import ixvilix.api.StepType
import ixvilix.bootstrap.EnvironmentMarker
import ixvilix.bootstrap.InternalEnvironment
import ixvilix.cache.Binding
import ixvilix.cache.BindingRegistry
import ixvilix.cache.CacheMode
import ixvilix.cache.CacheRegistry
import ixvilix.config2.ActionStore
import ixvilix.logging.LogStore
import ixvilix.logging.SdkLogger
import ixvilix.timing.KeyedValue
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import java.util.Locale
import kotlin.reflect.KClass

class LocaleMatcherTest {
    /**
     * Read when the test object is built, before a test changes the default, so unregister can put
     * it back.
     */
    private val deviceLocale = Locale.getDefault()
    private val reported = mutableListOf<KeyedValue>()

    /** What the lookups log through: the SDK logger, its environment and the analytics it feeds. */
    private val registry = object : BindingRegistry(
        Binding(LogStore::class, CacheMode.CACHE),
        Binding(EnvironmentMarker::class, CacheMode.CACHE),
        Binding(ActionStore::class, CacheMode.CACHE),
    ) {
        override fun resolve(clazz: KClass<*>): Any = when (clazz) {
            LogStore::class -> SdkLogger()
            EnvironmentMarker::class -> EnvironmentConfig().apply { environment = InternalEnvironment.instance }
            else -> object : ActionStore {
                override fun addData(data: KeyedValue): ActionStore = apply { reported += data }
                override fun updateStepStatus(type: StepType, newStatus: StepStatus) = throw AssertionError(type)
                override fun flushPending() = throw AssertionError()
            }
        }
    }

    @Before
    fun register() {
        CacheRegistry.secondaryCache["LocaleMatcherTest"] = registry
    }

    @After
    fun unregister() {
        CacheRegistry.secondaryCache.remove("LocaleMatcherTest")
        CacheRegistry.primaryCache.clear()
        Locale.setDefault(deviceLocale)
    }

    @Test
    fun tagsPickTheLocaleOfTheirLanguageAndCountry() {
        val taiwan = LocaleMatcher.resolve(LocaleTag("zh-Hant-TW"))
        assertSame(ChineseTaiwan.INSTANCE, taiwan)
        // The match keeps the whole tag, script included: localeTag() gives zh-Hant-TW back.
        assertEquals("zh-Hant-TW", taiwan.localeTag().toString())

        assertSame(CanadaLocale.INSTANCE, LocaleMatcher.resolve(LocaleTag("fr-CA")))
    }

    @Test
    fun anUnknownTagFallsBackToTheDeviceLanguageThenToUnitedStatesEnglish() {
        Locale.setDefault(Locale.GERMANY)
        assertSame(GermanGermany.INSTANCE, LocaleMatcher.resolve(LocaleTag("xx-YY")))
        assertTrue(reported.any { it.key == "on_error" })

        // With the device set to is-IS as well, nothing matches and the last fallback,
        // UnitedStatesLocale, is expected.
        Locale.setDefault(Locale("is", "IS"))
        assertSame(UnitedStatesLocale.INSTANCE, LocaleMatcher.resolve(LocaleTag("xx-YY")))
    }
}
