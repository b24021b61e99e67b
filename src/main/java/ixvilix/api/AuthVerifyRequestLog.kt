/*
 * Singleton supplier of the auth verify request log line; getInstance returns this object.
 */
package ixvilix.api

object AuthVerifyRequestLog : kotlin.Function0<kotlin.String> {
  @JvmStatic
  public fun getInstance(): kotlin.Function0<kotlin.String> = this

  public open operator override fun invoke(): kotlin.String {
    return "Request Auth Verify"
   }
}
