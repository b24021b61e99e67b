package com.ixvilix.docv.core.internal.patterns.queue

import io.ktor.http.encodedPath
import ixvilix.payload.APIRequestPayload

/**
 * Only requestName is logged; the request body stays out of the text.
 */
class AddRequestLog(private val payload: APIRequestPayload) : () -> String {
    override fun invoke(): String =
        "Adding API request: ${payload.requestName} into OperationalQueue"
}

/**
 * The request as the log names it: its method and path.
 */
private val APIRequestPayload.requestName: String
    get() = "${request.method.value} ${request.url.encodedPath}"
