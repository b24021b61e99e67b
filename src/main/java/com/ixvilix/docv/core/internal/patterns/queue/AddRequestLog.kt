package com.ixvilix.docv.core.internal.patterns.queue

import ixvilix.payload.APIRequestPayload

/**
 * Only requestName is logged; the request body stays out of the text.
 */
class AddRequestLog(private val payload: APIRequestPayload) : () -> String {
    override fun invoke(): String =
        "Adding API request: ${payload.requestName} into OperationalQueue"
}
