/*
 * Serializable description of the client device, sent with its locale. Every field except locale
 * is passed through FilenameSanitizer when the object is built, and equality, hashing and the text
 * form all cover the five fields.
 */
package ixvilix.api

import kotlinx.serialization.Serializable

@Serializable
class ClientInfoRequest(
    val locale: String,
    var source: String,
    var deviceModel: String,
    var deviceManufacturer: String,
    var deviceSoftware: String
) {
    /**
     * Fills source with "google", so callers only give the locale and device details.
     */
    constructor(
        locale: String,
        deviceModel: String,
        deviceManufacturer: String,
        deviceSoftware: String
    ) : this(
        locale,
        "google",
        deviceModel,
        deviceManufacturer,
        deviceSoftware
    )

    /**
     * Runs after the constructor stores the raw arguments, so the properties hold only sanitized
     * values, and equals and hashCode compare those values rather than the inputs.
     */
    init {
        source = FilenameSanitizer.sanitize(source)
        deviceModel = FilenameSanitizer.sanitize(deviceModel)
        deviceManufacturer = FilenameSanitizer.sanitize(deviceManufacturer)
        deviceSoftware = FilenameSanitizer.sanitize(deviceSoftware)
    }

    override fun hashCode(): Int {
        var result = locale.hashCode()
        // Standard 31-multiplier hash, so field order matters: swapped model and manufacturer
        // values give different hashes.
        result = result * 31 + source.hashCode()
        result = result * 31 + deviceModel.hashCode()
        result = result * 31 + deviceManufacturer.hashCode()
        result = result * 31 + deviceSoftware.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ClientInfoRequest
        if (locale != other.locale) return false
        if (source != other.source) return false
        if (deviceModel != other.deviceModel) return false
        if (deviceManufacturer != other.deviceManufacturer) return false
        if (deviceSoftware != other.deviceSoftware) return false

        return true
    }

    override fun toString(): String {
        return "Request(locale=" + locale + ", source=" + source + ", deviceModel=" + deviceModel +
            ", deviceManufacturer=" + deviceManufacturer + ", deviceSoftware=" + deviceSoftware + ")"
    }
}
