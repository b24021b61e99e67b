/*
 * Enum of step statuses from NOT_STARTED to CANCELED. Its serializer is created lazily once from
 * StepStatusSerializer and then reused.
 */
package ixvilix.api

import kotlinx.serialization.KSerializer

/** The status of a session step on the backend. */
enum class StepStatus {
    NOT_STARTED, STARTED, PROCESSING, COMPLETED, CANCELED;

    companion object {
        @JvmField
        val serializerLazy: Lazy<KSerializer<StepStatus>> = lazy(LazyThreadSafetyMode.PUBLICATION, StepStatusSerializer)

        fun serializer(): KSerializer<StepStatus> = serializerLazy.value
    }
}
