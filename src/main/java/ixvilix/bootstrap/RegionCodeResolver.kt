/*
 * Matches a code to a CountryCode by uppercased name, defaulting to EU.
 */
package ixvilix.bootstrap

object RegionCodeResolver {
    @JvmStatic
    fun resolveRegion(code: String): CountryCode = CountryCode.entries.firstOrNull {
        it.name == code.uppercase()
    } ?: CountryCode.EU
}
