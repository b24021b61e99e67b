package ixvilix.payload

import kotlinx.coroutines.flow.StateFlow

interface SubmitController {
    fun add(apiRequestPayload: APIRequestPayload)

    fun add(metadataPayload: MetadataPayload)

    fun add(stepImagePayload: StepImagePayload)

    fun add(stepStartPayload: StepStartPayload)

    fun add(stepUpdatePayload: StepUpdatePayload)

    fun addSubmitSessionPayload(submitSessionPayload: SubmitSessionPayload)

    /**
     * Submission state is exposed as a StateFlow, so each new collector first receives the current
     * value.
     */
    val getIsSessionSubmitted: StateFlow<Boolean>

    fun reset()

    fun retry(onFail: () -> Unit)
}
