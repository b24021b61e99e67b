@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package ixvilix.api

import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable
data class AuthorizationResponse(
  val authorizationCode: String
) {
  /**
   * The decoding constructor: seen is 1 when authorizationCode was read; otherwise it throws
   * MissingFieldException.
   */
  constructor(seen: Int, authorizationCode: String?) : this(
    authorizationCode.also { if ((seen and 1) != 1) throwMissingFieldException(seen, 1, ChallengeResponseSerializer.descriptor) }!!
  )

  /**
   * Prints as Response(...) rather than the class name; the serialized form is unaffected.
   */
  override fun toString(): String = "Response(authorizationCode=$authorizationCode)"
}
