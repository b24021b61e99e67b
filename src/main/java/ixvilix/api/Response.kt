package ixvilix.api

import kotlinx.serialization.Serializable

/**
 * transactionId has no default, so it is required when decoding.
 */
@Serializable
internal data class Response(val transactionId: String)
