/*
 * Builds, on each call, a serializer for the AuthScheme enum that covers all its constants under
 * one fixed serial name.
 */
package ixvilix.api

object AuthGrantSerializer : kotlin.Function0<kotlinx.serialization.KSerializer<ixvilix.api.AuthScheme>> {
  public open operator override fun invoke(): kotlinx.serialization.KSerializer<ixvilix.api.AuthScheme> {
    return kotlinx.serialization.internal.createSimpleEnumSerializer<ixvilix.api.AuthScheme>(serialName = "com.ixvilix.docv.core.internal.api.APIContract.Auth.GRANT", values = ixvilix.api.AuthScheme.values())
   }
}
