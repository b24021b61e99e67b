/*
 * Supplies a RunConfig log line holding the response's string form when invoked.
 */
package ixvilix.api

class RunConfigResultLog(val response: io.ktor.client.statement.HttpResponse) : kotlin.Function0<kotlin.String> {
  public open operator override fun invoke(): kotlin.String {
    return "RunConfig result: $response"
   }
}
