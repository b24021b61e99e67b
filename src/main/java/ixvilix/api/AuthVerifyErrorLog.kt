/*
 * Supplies, when invoked, a log line prefixing the stored message.
 */
package ixvilix.api

class AuthVerifyErrorLog(val message: kotlin.String) : kotlin.Function0<kotlin.String> {
  public open operator override fun invoke(): kotlin.String {
    return "Auth Verify Error: $message"
   }
}
