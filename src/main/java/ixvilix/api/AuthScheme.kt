/*
 * Enum of Authorization schemes. Its serializer is built once from AuthGrantSerializer and then
 * shared.
 */
package ixvilix.api

import kotlinx.serialization.KSerializer

/** The scheme of the Authorization header; value is the word that precedes the token. */
enum class AuthScheme(val value: String) {
    BEARER("Bearer");

    companion object {
        /**
         * PUBLICATION mode lets concurrent first reads each run the initializer, but only the
         * first result is kept.
         */
        @JvmField
        val serializerLazy: Lazy<KSerializer<AuthScheme>> = lazy(LazyThreadSafetyMode.PUBLICATION, AuthGrantSerializer)

        fun serializer(): KSerializer<AuthScheme> = serializerLazy.value
    }
}
