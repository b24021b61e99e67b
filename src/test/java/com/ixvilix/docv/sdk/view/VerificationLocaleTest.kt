/*
 * Checks that the locale tag of an IxvilixWorkflow decides both the language the LocaleRegistry
 * reports as current and the first locale in the VerificationActivity's resource configuration.
 * Each case starts the flow through SdkBackendRule.startVerification and checks both values. It
 * then pauses, stops and destroys the activity and drains the main looper before the next workflow
 * starts. The second test walks the fallback: a tag that matches nothing takes the device
 * default's language, and when that matches nothing either, US English.
 */
package com.ixvilix.docv.sdk.view

import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import com.ixvilix.docv.SdkBackendRule
import com.ixvilix.docv.sdk.Ixvilix
import com.ixvilix.docv.sdk.IxvilixWorkflow
import ixvilix.cache.Resolver
import ixvilix.locale2.CanadaLocale
import ixvilix.locale2.ChineseTaiwan
import ixvilix.locale2.GermanGermany
import ixvilix.locale2.LocaleRegistry
import ixvilix.locale2.UnitedStatesLocale
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The workflow's locale, from Ixvilix().registerForActivityResult to VerificationActivity's context. */
@RunWith(RobolectricTestRunner::class)
class VerificationLocaleTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @get:Rule
    val sdk = SdkBackendRule()

    /** Starts the SDK with [locale] as the app does and builds the VerificationActivity it asks for. */
    private fun verify(locale: String) = sdk.startVerification(IxvilixWorkflow(shortCode = "demoShortCode", locale = locale))

    /**
     * A getter, so every read resolves the registry anew and sees the locale of the workflow
     * started last; assertSame then compares it with the locale singletons.
     */
    private val current get() = Resolver.resolve(LocaleRegistry::class).currentLocalized.language

    @Test
    fun theWorkflowLocaleSetsTheLanguageOfTheVerificationScreens() {
        val french = verify("fr-CA")
        assertSame(CanadaLocale.INSTANCE, current)
        assertEquals("fr", french.get().resources.configuration.locales[0].language)
        // Country names are looked up by code in the resources of that context.
        val res = french.get().resources
        assertEquals("United States", res.getString(res.getIdentifier("US", "string", french.get().packageName)))
        // The flow ends, the core closes; the next workflow's locale is chosen afresh.
        french.pause().stop().destroy()
        // Runs what the teardown posted to the main looper, so the flow is closed before the next
        // verify chooses a locale.
        shadowOf(Looper.getMainLooper()).idle()

        val chinese = verify("zh-Hant-TW")
        assertSame(ChineseTaiwan.INSTANCE, current)
        assertEquals("zh", chinese.get().resources.configuration.locales[0].language)
        chinese.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun anUnknownLanguageFallsBackToTheDeviceLanguageThenToUsEnglish() {
        // The device default is set first because the fallback for the unmatched tag "xx-YY" reads
        // it: German gives GermanGermany and "de".
        Locale.setDefault(Locale.GERMANY)
        val german = verify("xx-YY")
        assertSame(GermanGermany.INSTANCE, current)
        assertEquals("de", german.get().resources.configuration.locales[0].language)
        german.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idle()

        // Now the device language "xx" matches nothing either, so the last fallback,
        // UnitedStatesLocale with "en", is expected.
        Locale.setDefault(Locale.forLanguageTag("xx"))
        val english = verify("yy")
        assertSame(UnitedStatesLocale.INSTANCE, current)
        assertEquals("en", english.get().resources.configuration.locales[0].language)
        english.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idle()
    }
}
