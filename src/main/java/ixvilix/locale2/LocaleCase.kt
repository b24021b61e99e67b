/*
 * Normalises the casing of locale tag parts with the root locale, so the result does not depend on
 * the device language.
 */
package ixvilix.locale2

import java.util.Locale

object LocaleCase {
    fun upperCaseCountry(country: String): String {
        return country.uppercase(Locale.ROOT)
    }

    fun lowerCaseLanguage(language: String): String {
        return language.lowercase(Locale.ROOT)
    }

    /**
     * Example: "hANT" becomes "Hant"; an empty script stays empty.
     */
    fun capitalizeScript(script: String): String {
        var s = script.lowercase(Locale.ROOT)
        if (s.isNotEmpty()) {
            s = s[0].toString().uppercase(Locale.ROOT) + s.substring(1)
        }
        return s
    }
}
