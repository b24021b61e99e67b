/*
 * Splits a JWT on dots, drops the last segment, Base64-decodes the first two segments and parses
 * them as the JSON header and payload, and keeps the payload as claims.
 */
package ixvilix.api

import io.ktor.util.decodeBase64String
import kotlinx.serialization.decodeFromString

internal class JwtParser(jwt: String) {
    val claims: IxvilixJwtPayload

    init {
        val (headerEncoded, payloadEncoded) = jwt.split(".").dropLast(1).map { it.decodeBase64String() }

        val header = JsonHolder.json.decodeFromString<IxvilixJwtHeader>(headerEncoded)
        claims = JsonHolder.json.decodeFromString<IxvilixJwtPayload>(payloadEncoded)
    }
}
