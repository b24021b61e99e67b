/*
 * Base for a supported locale, which builds its tag from language, script and country.
 */
package ixvilix.locale2

import ixvilix.cache.Resolver
import com.ixvilix.docv.core.internal.patterns.events.IEventFlow

abstract class LocaleDefinition : LocaleProvider {
    init {
        Resolver.lazyResolve(IEventFlow::class)
    }

    abstract val language: String
    /**
     * Script and country are private and empty. Unless a subclass overrides getScript or
     * getCountry, the tag is the language alone, e.g. "en".
     */
    private val script: String = ""
    private val country: String = ""

    open fun getCountry() = LocaleCase.upperCaseCountry(country)

    open fun getScript() = LocaleCase.capitalizeScript(script)

    fun toLocaleTag(): LocaleTag = LocaleTag(LocaleTagBuilder.buildLocaleTag(language, getScript(), getCountry()))

    override fun toString(): String = toLocaleTag().toString()

    /**
     * The language code alone, e.g. "zh" for zh-Hant-TW.
     */
    fun code(): String = language

    fun tag(): LocaleTag = toLocaleTag()
}
