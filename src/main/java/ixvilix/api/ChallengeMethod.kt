/*
 * Enum of PKCE challenge methods with one entry, S256. Its serializer comes from a thread-safe
 * lazy that is filled on first request.
 */
package ixvilix.api

import kotlinx.serialization.KSerializer

/** The PKCE code challenge method: the challenge is the SHA-256 digest of the verifier. */
enum class ChallengeMethod {
    S256;

    companion object {
        @JvmField
        val serializerLazy: Lazy<KSerializer<ChallengeMethod>> = lazy(LazyThreadSafetyMode.PUBLICATION, ChallengeMethodSerializerProvider)

        fun serializer(): KSerializer<ChallengeMethod> = serializerLazy.value
    }
}
