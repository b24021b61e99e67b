/*
 * Session client contract: implementations supply a logger, and submitSession runs
 * SubmitTransactionLambda on this client through retry, giving a SubmitResponse or an Error.
 */
package ixvilix.api

import com.ixvilix.docv.core.internal.patterns.railway.Either
import ixvilix.logging.LogStore

/**
 * The session calls of the backend: the transaction is opened by StartSessionAction and
 * submitted here.
 */
interface SessionApi : ApiService {
    val logger: LogStore

    /** Submits the transaction, retried once; the reply carries the transaction id. */
    suspend fun submitSession(): Either<SubmitResponse, Error> = retry { SubmitTransactionLambda(this)() }
}
