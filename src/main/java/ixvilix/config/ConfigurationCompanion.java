/*
 * Lets Java callers fetch Configuration's kotlinx serializer through an instance method on this
 * holder.
 */
package ixvilix.config;

import kotlinx.serialization.KSerializer;

public final class ConfigurationCompanion {
   /**
    * Hands on Configuration's own serializer.
    */
   public final KSerializer<Configuration> serializer() {
      return Configuration.Companion.serializer();
   }
}
