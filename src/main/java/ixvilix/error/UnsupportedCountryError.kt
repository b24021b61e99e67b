package ixvilix.error

import ixvilix.locale2.LocaleTag

/**
 * General error of [VerificationError] when the provided LCID's Country code fails
 * @param countryCode
 * @param lcid
 */
public class UnsupportedCountryError(countryCode: String, lcid: LocaleTag) : VerificationError() {

    override val message: String = buildString {
        // An empty countryCode gets its own lead-in. Both messages end with the fallback lcid.
        if (countryCode.isNotEmpty()) append("Unsupported Country: ").append(countryCode).append(". Defaulting to ")
        else append("No LCID country code provide. Defaulting to ")
        append(lcid)
    }

    /**
     * Offset 0x1E (30) from the base code, distinct from its sibling locale errors.
     */
    override val code: Int = super.code + 0x1E
}
