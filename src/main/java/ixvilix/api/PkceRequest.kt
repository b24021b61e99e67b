package ixvilix.api

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Required
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.serializer

/** The body of the short-code call: the short code with its PKCE code challenge. */
typealias PkceRequest = Request

@Serializable
data class Request(
  @SerialName("shortcode")
  val shortcode: String,
  @SerialName("codeChallenge")
  val codeChallenge: String,
  @Required
  @SerialName("codeChallengeMethod")
  val codeChallengeMethod: ChallengeMethod = ChallengeMethod.S256
) {
  companion object {
    /** The serializers of the three elements, by element index. */
    @Suppress("UNCHECKED_CAST")
    val serializers: Array<KSerializer<Any?>> =
      arrayOf(String.serializer(), String.serializer(), ChallengeMethod.serializer()) as Array<KSerializer<Any?>>
  }
}
