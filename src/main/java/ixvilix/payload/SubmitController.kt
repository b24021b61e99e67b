/*
 * Takes session payloads through add overloads chosen by each payload's static type. It also
 * exposes whether the session was submitted and offers reset, plus retry with a failure callback.
 */
package ixvilix.payload

import kotlinx.coroutines.flow.StateFlow

interface SubmitController {
    fun add(payload: APIRequestPayload)

    fun add(payload: MetadataPayload)

    fun add(payload: StepImagePayload)

    fun add(payload: StepStartPayload)

    fun add(payload: StepUpdatePayload)

    fun addSubmitSessionPayload(payload: SubmitSessionPayload)

    /**
     * Submission state is exposed as a StateFlow, so each new collector first receives the current
     * value.
     */
    val isSessionSubmitted: StateFlow<Boolean>

    fun reset()

    fun retry(onFail: () -> Unit)
}
