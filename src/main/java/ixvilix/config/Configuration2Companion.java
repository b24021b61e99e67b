package ixvilix.config;

import kotlinx.serialization.KSerializer;

public final class Configuration2Companion {
   /**
    * Configuration2 is paired with ConfigurationValuesSerializer, even though the class names
    * differ.
    */
   public final KSerializer<Configuration2> serializer() {
      return Configuration2.Companion.serializer();
   }
}
