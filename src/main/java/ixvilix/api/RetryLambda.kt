/*
 * Handles a failed attempt by returning Failure or retrying. With zero attempts left it first
 * stores the joined log entries as action data, with failFast it fails at once, and otherwise it
 * retries with one attempt fewer.
 */
package ixvilix.api

import com.ixvilix.docv.core.internal.patterns.railway.Failure
import ixvilix.config2.ActionStore
import ixvilix.cache.resolve as get
import ixvilix.logging.LogStore
import ixvilix.logging.entries
import ixvilix.analytics.SimpleMapEntry

class RetryLambda(
    private val attemptsLeft: Int,
    private val failFast: Boolean,
    private val retryAction: suspend () -> Any?
) {
  suspend fun invoke(e: Error): Any? {
    return when {
      // The count check comes before failFast, so exhausted retries are recorded even when
      // failFast is set.
      attemptsLeft == 0 -> {
        get<ActionStore>().addData(
            SimpleMapEntry(
                "retry_attempts_exhausted",
                get<LogStore>().entries.toList().joinToString().toString()
            )
        )
        Failure(e)
      }
      failFast -> Failure(e)
      else -> RailwayRetry.retry(
          attempts = attemptsLeft - 1,
          action = retryAction
      )
    }
  }
}
