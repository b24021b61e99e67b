package ixvilix.api

import kotlinx.serialization.Serializable

@Serializable
data class AuthorizationResponse(
  val authorizationCode: String
) {
  /**
   * Prints as Response(...) rather than the class name; the serialized form is unaffected.
   */
  override fun toString(): String = "Response(authorizationCode=$authorizationCode)"
}
