package ixvilix.api

import kotlinx.serialization.Serializable

@Serializable
data class TypeRequest(val type: StepType) {
    /**
     * Prints as Request(...) rather than the class name; the serialized form is unaffected.
     */
    override fun toString(): String = "Request(type=$type)"
}
