package ixvilix.error

import ixvilix.locale2.LocaleTag

/**
 * This is the general locale error of [VerificationError]
 * @param lcid
 */
public class LocaleNotFoundError(lcid: LocaleTag) : VerificationError() {
    /**
     * This is the detailed message of the error
     */
    override val message: String = "Locale of '$lcid' with Language of '${lcid.language}' not found. Defaulting to device language"
    /**
     * Offset 0xA (10) from the base code. Each locale error subclass adds its own.
     */
    override val code: Int = super.code + 0xA
}
