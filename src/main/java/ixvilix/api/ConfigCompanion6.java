package ixvilix.api;

import kotlinx.serialization.KSerializer;

public final class ConfigCompanion6 {
   /**
    * Returns the shared ChallengeResponse serializer singleton.
    */
   public final KSerializer<AuthorizationResponse> serializer() {
      return ChallengeResponseSerializer.INSTANCE;
   }
}
