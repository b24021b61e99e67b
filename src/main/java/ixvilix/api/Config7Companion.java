package ixvilix.api;

import kotlinx.serialization.KSerializer;

public final class Config7Companion {
   public final KSerializer<StepRequest> serializer() {
      // Returns the shared StepRequest serializer singleton.
      return StepRequestSerializer.instance;
   }
}
