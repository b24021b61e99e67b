/*
 * Serializable interface for capture feature configs. Its Companion field exposes their shared
 * polymorphic serializers.
 */
package ixvilix.api;

import kotlinx.serialization.Serializable;

@Serializable
public interface ConfiguredFeature {
   /**
    * Serializes the three capture configs polymorphically by their serial names.
    */
   FeatureConfigSerializers Companion = FeatureConfigSerializers.instance;
}
