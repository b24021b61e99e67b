/*
 * Posts a step payload as JSON to the client's step endpoint and decodes the reply into a
 * StepResponse. The request carries token headers and an upload progress callback built from the
 * same client. A non-success status is logged and thrown as an Error before the body is read.
 */
package ixvilix.api

import io.ktor.client.call.body
import io.ktor.client.plugins.onUpload
import io.ktor.client.request.headers
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import ixvilix.logging.debug
import ixvilix.logging.error
import ixvilix.logging.info

suspend fun ixvilix.api.UploadClient.uploadStepMetadata(step: ixvilix.api.StepPayload): ixvilix.api.StepResponse {
  logger.info(CreateStepLog(step))
  val response: kotlin.String = httpClient.post {
        url("$baseUrl/client/transactions/steps")
        headers(TokenHeadersBuilder(this@uploadStepMetadata))
        contentType(ContentType.Application.Json)
        setBody(step)
        onUpload(ProgressLambda(this@uploadStepMetadata))
      }.also {
        if (!it.status.isSuccess()) {
          val message = "Step ${step.type.name} failed to create with response: $it"
          logger.error(StepCreateErrorMessage(message))
          throw Error(message)
        }
        logger.debug(StepCreatedMessage(it))
      } .let { it.body<kotlin.String>() }
  // The body is read as text and decoded with the shared JsonHolder json, so malformed text throws
  // here.
  return JsonHolder.json.decodeFromString(StepResponse.serializer(), response)
}
