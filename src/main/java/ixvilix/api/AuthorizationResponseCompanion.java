/*
 * Supplies the serializer used for AuthorizationResponse, whose singleton is named after
 * ChallengeResponse.
 */
package ixvilix.api;

import kotlinx.serialization.KSerializer;

public final class AuthorizationResponseCompanion {
   /**
    * Returns the shared ChallengeResponse serializer singleton.
    */
   public final KSerializer<AuthorizationResponse> serializer() {
      return ChallengeResponseSerializer.INSTANCE;
   }
}
