/*
 * Serializable holder for a JWT header's kid and alg strings; neither has a default.
 */
package ixvilix.api

import kotlinx.serialization.Serializable

@Serializable
data class IxvilixJwtHeader(val kid: String, val alg: String)
