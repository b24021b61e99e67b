/*
 * Copies an IxvilixError's code and message onto the owner's fields, then sets its status to
 * ActivityFlowHandler.ERROR.
 */
package ixvilix.capture

import com.ixvilix.docv.core.response.errors.external.IxvilixError
import ixvilix.effects.ActivityFlowHandler

class ErrorCallback(private val owner: SelfieViewModel) : (IxvilixError) -> Unit {
    override fun invoke(error: IxvilixError) {
        owner.errorCode.value = error.code
        owner.errorMessage.value = error.message.toString()
        owner.status.value = ActivityFlowHandler.ERROR
    }
}
