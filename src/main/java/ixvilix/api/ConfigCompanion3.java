package ixvilix.api;

import kotlinx.serialization.KSerializer;

public final class ConfigCompanion3 {
   public final KSerializer<Request> serializer() {
      return ChallengeRequestSerializer.INSTANCE;
   }
}
