@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package ixvilix.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.internal.throwMissingFieldException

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
  @SerialName("transaction_id") public val transactionId: kotlin.String,
  @SerialName("IS_FROM_DESKTOP") public val isFromDesktop: kotlin.Boolean? = false) {
  /**
   * The decoding constructor: seen has one bit per element read, in descriptor order. sub, aud,
   * use, iss, source, exp, iat and transaction_id are required; type, webhook and
   * IS_FROM_DESKTOP fall back to "", "" and false.
   */
  public constructor(
    seen: Int, sub: String?, aud: String?, use: String?, iss: String?, source: String?, exp: Long,
    type: String?, iat: Long, webhook: String?, transactionId: String?, isFromDesktop: Boolean?
  ) : this(
    sub.also { if ((seen and 0x2BF) != 0x2BF) throwMissingFieldException(seen, 0x2BF, IxvilixJwtPayloadSerializer.descriptor) }!!,
    aud!!, use!!, iss!!, source!!, exp,
    if ((seen and 0x40) == 0) "" else type,
    iat,
    if ((seen and 0x100) == 0) "" else webhook,
    transactionId!!,
    if ((seen and 0x400) == 0) false else isFromDesktop
  )

  /** The claims under their long names. */
  public val subject: String get() = sub
  public val audience: String get() = aud
  public val usage: String get() = use
  public val issuer: String get() = iss
  public val expiresAt: Long get() = exp
  public val issuedAt: Long get() = iat
}
