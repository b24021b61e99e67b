/*
 * Executes a prepared request on the API's HTTP client; any status other than 200 logs a
 * RequestFailedLog and throws an Error.
 */
package ixvilix.api

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpStatusCode
import ixvilix.cache.Resolver
import ixvilix.logging.LogStore
import ixvilix.logging.error

class ExecuteRequestLambda(
  private val api: IxvilixApi,
  private val request: HttpRequestBuilder
) : suspend () -> Unit {
  override suspend fun invoke() {
    val httpClient = api.httpClient
    val result = HttpStatement(request, httpClient).execute()
    // Other 2xx codes, such as 204, also take the failure path.
    if (result.status != HttpStatusCode.OK) {
      Resolver.resolve(LogStore::class).error(RequestFailedLog())
      throw Error("IxvilixAPI: Request failed")
    }
  }
}
