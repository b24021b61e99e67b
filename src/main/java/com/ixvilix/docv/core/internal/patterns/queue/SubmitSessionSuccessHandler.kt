/*
 * Marks the session submission as successful by setting the queue's isSessionSubmitSuccess state
 * to true; the response content is ignored.
 */
package com.ixvilix.docv.core.internal.patterns.queue

import ixvilix.api.Response

class SubmitSessionSuccessHandler(private val queue: OperationalQueue): (Response) -> Unit {
    override fun invoke(response: Response) {
        queue.isSessionSubmitSuccess.value = true
    }
}
