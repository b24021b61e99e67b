/*
 * Builds the unsupported-country error text for a country code and locale tag when invoked.
 */
package ixvilix.locale2

import ixvilix.error.UnsupportedCountryError

class LocaleLookupMessage(private val countryCode: String, private val localeTag: LocaleTag) : () -> String{
    override fun invoke(): String = UnsupportedCountryError(countryCode, localeTag).toString()
}
