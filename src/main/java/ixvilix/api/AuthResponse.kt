package ixvilix.api

import kotlinx.serialization.Serializable

@Serializable
data class AuthResponse (
    val accessToken: String,
    val refreshToken: String,
    val tokenType: String,
    val expiresIn: Int
) {
    /**
     * Prints every field under the label "Response" rather than the class name.
     */
    override fun toString(): String =
        "Response(accessToken=$accessToken, refreshToken=$refreshToken, tokenType=$tokenType, expiresIn=$expiresIn)"
}
