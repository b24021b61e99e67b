@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package ixvilix.api

import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

/** The tokens the authorize call returns. */
typealias TokenResponse = AuthResponse

@Serializable
data class AuthResponse (
    val accessToken: String,
    val refreshToken: String,
    val tokenType: String,
    val expiresIn: Int
) {
    /**
     * The decoding constructor: seen has one bit per element read (1, 2, 4, 8), and an element
     * that was not read throws MissingFieldException.
     */
    constructor(seen: Int, accessToken: String?, refreshToken: String?, tokenType: String?, expiresIn: Int) : this(
        accessToken.also { if ((seen and 15) != 15) throwMissingFieldException(seen, 15, AuthResponseSerializer.descriptor) }!!,
        refreshToken!!,
        tokenType!!,
        expiresIn
    )

    /**
     * Prints every field under the label "Response" rather than the class name.
     */
    override fun toString(): String =
        "Response(accessToken=$accessToken, refreshToken=$refreshToken, tokenType=$tokenType, expiresIn=$expiresIn)"
}
