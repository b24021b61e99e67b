@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package ixvilix.api

import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * transactionId has no default, so it is required when decoding.
 */
@Serializable
data class Response(val transactionId: String) {
    /**
     * The decoding constructor: seen is 1 when transactionId was read; otherwise it throws
     * MissingFieldException.
     */
    constructor(seen: Int, transactionId: String?) : this(
        transactionId.also { if ((seen and 1) != 1) throwMissingFieldException(seen, 1, TransactionSubmitResponseSerializer.descriptor) }!!
    )
}

/** The reply of the submit call. */
typealias SubmitResponse = Response
