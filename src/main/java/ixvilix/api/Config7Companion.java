package ixvilix.api;

import kotlinx.serialization.KSerializer;

public final class Config7Companion {
   public final KSerializer<TypeRequest> serializer() {
      // Returns the shared StepRequest serializer singleton.
      return StepRequestSerializer.INSTANCE;
   }
}
