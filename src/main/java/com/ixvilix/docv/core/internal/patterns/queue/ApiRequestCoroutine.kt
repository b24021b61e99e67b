/*
 * Runs a queued API request as a suspend block, sending it through the resolved queued-request
 * client and handing any failure back to the queue.
 */
package com.ixvilix.docv.core.internal.patterns.queue

import kotlinx.coroutines.CoroutineScope
import ixvilix.api.ExecuteRequestLambda
import ixvilix.api.QueuedRequestClient
import ixvilix.api.QueuedRequestApi
import ixvilix.api.retry
import ixvilix.cache.Resolver
import ixvilix.payload.APIRequestPayload

internal class ApiRequestCoroutine(private val payload: APIRequestPayload, private val queue: OperationalQueue) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Throws ClassCastException if the resolved service is not a QueuedRequestClient.
        val service = Resolver.resolve(QueuedRequestApi::class) as QueuedRequestClient
        // The result of retry gets ApiRequestErrorHandler through onFail, which logs a warning and
        // records this payload as a failed item.
        retry(
            action = ExecuteRequestLambda(service, payload.request)
        ).onFail(ApiRequestErrorHandler(queue, payload))
    }
}
