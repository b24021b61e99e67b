package ixvilix.api

import com.ixvilix.docv.core.internal.patterns.railway.Either
import com.ixvilix.docv.core.internal.patterns.railway.Failure
import com.ixvilix.docv.core.internal.patterns.railway.Success

/**
 * attempts is the total number of calls, so the default 2 allows one retry. With failFast, the
 * first failure is returned.
 */
suspend fun <Value> retry(
  attempts: kotlin.Int = 2,
  failFast: kotlin.Boolean = false,
  action: suspend () -> Value
): com.ixvilix.docv.core.internal.patterns.railway.Either<Value, Error> {
  // Exceptions from request are returned as Failure(Error(e)), not thrown.
  val result: Either<Value, Error> = runCatching { action() }
   .fold(
       onSuccess = { ok -> Success(ok) }
     , onFailure = { e -> Failure(Error(e)) }
    )
  // On failure, tries again with one attempt fewer unless failing fast
  return result.asyncFailFlat { error ->
    if (!failFast && attempts > 1) retry(attempts - 1, failFast, action) else Failure(error)
  }
}

/** The retry of a railway step, as its callers name it. */
object RailwayRetry {
  suspend fun <Value> retry(
    attempts: kotlin.Int = 2,
    failFast: kotlin.Boolean = false,
    action: suspend () -> Value
  ): Either<Value, Error> = ixvilix.api.retry(attempts, failFast, action)
}
