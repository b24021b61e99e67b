/*
 * Java companion returning the single serializer object used to read the feature config reply as
 * ConfigResponse.
 */
package ixvilix.api;

import kotlinx.serialization.KSerializer;

public final class FeatureConfigResponseCompanion {

    public final KSerializer<ConfigResponse> serializer() {
        // ConfigResponse is handled by FeatureConfigResponseSerializer.INSTANCE; the names differ.
        return FeatureConfigResponseSerializer.INSTANCE;
    }
}
