/*
 * Serves localized string sets, building one LocaleWrapper per LocaleBase on first request and
 * reusing it from locales afterwards. Lookups by string or LocaleTag are first resolved through
 * LocaleResolver or LocaleMatcher. The current set comes from the session workflow's languageCode
 * and stays cached until resetCurrent clears it. getMatchingKey searches that current set to turn
 * displayed text back into a key name.
 */
package com.ixvilix.docv.core.internal.localization

import com.ixvilix.docv.core.ui.ISession
import ixvilix.cache.Resolver
import ixvilix.generator.LazyHolder
import ixvilix.locale2.LocaleBase
import ixvilix.locale2.LocaleDefaults
import ixvilix.locale2.LocaleKeys
import ixvilix.locale2.ScreenTextKeys
import ixvilix.locale2.DocumentTypeKeys
import ixvilix.locale2.CaptureTextKeys
import ixvilix.locale2.LocaleRegistry
import ixvilix.locale2.LocaleResolver
import ixvilix.locale2.LocaleMatcher
import ixvilix.locale2.LocaleTag
import ixvilix.locale2.LocaleWrapper

/**
 *
 * Contains all localized strings, cached per locale
 *
 * */
open class LocalizedStrings : LocaleRegistry {


    /**
     * Null means the next getCurrentLocalized call rebuilds it from the session.
     */
    private var currentLocalized: LocaleWrapper? = null
    private val session: ISession by Resolver.lazyResolve()
    /**
     * Grows on each new locale and is never pruned here.
     */
    val locales = mutableMapOf<LocaleBase, LocaleWrapper>()

    companion object : LazyHolder() {

        override fun generate(): LocalizedStrings {
            return LocalizedStrings()
        }

        @JvmStatic
        fun reset() {
            resetInstance()
        }
    }


    /*
     * Short hand shortcuts for getting strings
     * */
    override operator fun get(locale: String): LocaleWrapper {
        return LocaleResolver.resolveLocale(this, locale)
    }

    open fun get(lcid: LocaleTag): LocaleWrapper {
        return this[LocaleMatcher.resolve(lcid)]
    }


    override operator fun get(locale: LocaleBase): LocaleWrapper {
        val found = locales[locale]
        if (found != null) {
            return found
        }

        // A miss creates the wrapper and stores it, so the same instance comes back on later
        // calls.
        return LocaleWrapper(locale).apply {
            locales[locale] = this
        }
    }

    override fun getCurrentLocalized(): LocaleWrapper {
        if (currentLocalized == null) {
            val languageCodeOrNull = session.workflowOrNull()?.languageCode

            currentLocalized = if (languageCodeOrNull != null) {
                LocaleResolver.resolveLocale(this, languageCodeOrNull)
            } else {
                // With no workflow or no language code, a default-locale wrapper is built directly
                // and not stored in locales.
                LocaleWrapper(LocaleDefaults.getDefaultLocale())
            }

        }


        return currentLocalized!!
    }

    override fun resetCurrent() {
        currentLocalized = null
    }

    override fun getMatchingKey(localizedText: String): String? {
        val current = getCurrentLocalized()

        val keys = ScreenTextKeys.entries + DocumentTypeKeys.entries + CaptureTextKeys.entries
        // Screen keys are checked before document type keys, then capture keys, and the first
        // exact text match wins; null means no key matches.
        val localeKeys: LocaleKeys? = keys.firstOrNull() {
            current[it] == localizedText
        }

        return localeKeys?.toString()
    }


    /**
     * Resolves localeString on each call instead of using the current locale.
     */
    open fun withLocale(localeString: String, id: ScreenTextKeys): String {
        return this[localeString][id]
    }


}
