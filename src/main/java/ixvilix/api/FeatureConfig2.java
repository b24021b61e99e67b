package ixvilix.api;

import kotlinx.serialization.Serializable;

@Serializable
public interface FeatureConfig2 {
   /**
    * Serializes the three capture configs polymorphically by their serial names.
    */
   FeatureConfigSerializers Companion = FeatureConfigSerializers.instance;
}
