package ixvilix.config;

import kotlinx.serialization.KSerializer;

public final class ConfigResponseCompanion {
   /**
    * ConfigResponse is paired with RunConfigResponseSerializer, even though the class names differ.
    */
   public final KSerializer<ConfigResponse> serializer() {
      return RunConfigResponseSerializer.INSTANCE;
   }
}
