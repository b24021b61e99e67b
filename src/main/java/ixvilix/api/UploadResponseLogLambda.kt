/*
 * Builds the image upload log line from the response's string form, only when invoked.
 */
package ixvilix.api

import io.ktor.client.statement.HttpResponse

class UploadResponseLogLambda(private val response: HttpResponse): () -> String {
    override fun invoke(): String {
        return "Image upload response: $response"
    }
}
