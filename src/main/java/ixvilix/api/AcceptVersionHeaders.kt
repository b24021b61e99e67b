/*
 * Supplies a fixed Accept-Version header value of 2.0 to a Ktor headers builder.
 */
package ixvilix.api

import io.ktor.http.HeadersBuilder

object AcceptVersionHeaders : (HeadersBuilder) -> Unit {
    override operator fun invoke(h: HeadersBuilder) {
        h.append("Accept-Version", "2.0")
    }
}
