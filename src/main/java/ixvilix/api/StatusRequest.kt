/*
 * Serializable request body holding a single StepStatus, with that element's serializer exposed in
 * the companion and toString labelled Request.
 */
package ixvilix.api

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable
data class StatusRequest(val status: StepStatus) {
    companion object {
        /** The serializer of the one element, status. */
        val statusSerializers: Array<KSerializer<StepStatus>> = arrayOf(StepStatus.serializer())
    }

    override fun toString(): String = "Request(status=$status)"
}
