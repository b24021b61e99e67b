package ixvilix.config;

import kotlinx.serialization.KSerializer;

public final class ConfigurationCompanion {
   /**
    * Configuration is paired with ConfigurationValuesSerializer, even though the class names
    * differ.
    */
   public final KSerializer<Configuration> serializer() {
      return Configuration.Companion.serializer();
   }
}
