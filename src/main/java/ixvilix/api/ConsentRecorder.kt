/*
 * Contract for sending the consent audit call. The result is an Either whose two sides are left
 * untyped.
 */
package ixvilix.api

import com.ixvilix.docv.core.internal.patterns.railway.Either

/**
 * Records the user's consent with the backend's audit (POST /client/audit/recordConsent).
 */
interface ConsentRecorder {
    fun recordConsent(request: ConsentRequest): Either<*, *>
}

typealias ConsentClient = ConsentRecorder
