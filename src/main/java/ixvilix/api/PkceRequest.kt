package ixvilix.api

import kotlinx.serialization.Required
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Request(
  @SerialName("shortcode")
  val shortcode: String,
  @SerialName("codeChallenge")
  val codeChallenge: String,
  @Required
  @SerialName("codeChallengeMethod")
  val codeChallengeMethod: ChallengeMethod = ChallengeMethod.S256
)
