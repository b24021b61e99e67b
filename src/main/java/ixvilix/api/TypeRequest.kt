@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package ixvilix.api

import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable
data class TypeRequest(val type: StepType) {
    /**
     * The decoding constructor: seen is 1 when type was read; otherwise it throws
     * MissingFieldException.
     */
    constructor(seen: Int, type: StepType?) : this(
        type.also { if ((seen and 1) != 1) throwMissingFieldException(seen, 1, StepRequestSerializer.descriptor) }!!
    )

    /**
     * Prints as Request(...) rather than the class name; the serialized form is unaffected.
     */
    override fun toString(): String = "Request(type=$type)"
}
