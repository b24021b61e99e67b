package ixvilix.api

/**
 * type, webhook and isFromDesktop may be absent or null. When absent they default to an empty
 * string or false.
 */
@kotlinx.serialization.Serializable data class IxvilixJwtPayload(public val sub: kotlin.String,
  public val aud: kotlin.String,
  public val use: kotlin.String,
  public val iss: kotlin.String,
  public val source: kotlin.String,
  public val exp: kotlin.Long,
  public val type: kotlin.String? = "",
  public val iat: kotlin.Long,
  public val webhook: kotlin.String? = "",
  public val transactionId: kotlin.String,
  public val isFromDesktop: kotlin.Boolean? = false) {
}
