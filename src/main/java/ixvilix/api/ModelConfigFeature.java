/*
 * ConfiguredFeature subtype whose Companion supplies the sealed model-config serializer.
 */
package ixvilix.api;

import kotlinx.serialization.Serializable;

@Serializable
public interface ModelConfigFeature extends ConfiguredFeature {
   ModelConfigSerializers Companion = ModelConfigSerializers.instance;
}
