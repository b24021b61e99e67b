package ixvilix.error

import ixvilix.locale2.LocaleTag

/**
 * General error of [VerificationError] when a Device LCID fails or is missing
 * @param lcid
 */
public class DeviceLocaleNotFoundError(lcid: LocaleTag) : VerificationError() {
    /**
     * This is the detailed message of the error
     */
    override val message: String = "Device Locale of '$lcid' with Language of '${lcid.language}' not found. Defaulting to English-US"
    /**
     * Offset 0x28 (40) from the base code, apart from 0xA, 0x14 and 0x1E.
     */
    override val code: Int = super.code + 0x28
}
