package ixvilix.api

import kotlinx.serialization.Serializable

@Serializable
data class StatusRequest(val status: StepStatus) {
    /**
     * toString labels the value Request rather than StatusRequest.
     */
    override fun toString(): String = "Request(status=$status)"
}
