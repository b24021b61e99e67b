/*
 * Defines the consent audit body, with a second constructor for decoding that checks the
 * seen-fields bitmask before building the value. The opt-in allows the internal
 * throwMissingFieldException helper.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package ixvilix.api

import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

/** The body of the consent audit call: whether the user gave consent. */
@Serializable
data class ConsentRequest(val consent: Boolean) {
    /**
     * The decoding constructor: seen is 1 when consent was read; otherwise it throws
     * MissingFieldException.
     */
    constructor(seen: Int, consent: Boolean) : this(
        consent.also { if ((seen and 1) != 1) throwMissingFieldException(seen, 1, ConsentRequestSerializer.descriptor) }
    )

    /**
     * The text names Request, not ConsentRequest, for example "Request(consent=true)".
     */
    override fun toString(): String = "Request(consent=$consent)"
}
