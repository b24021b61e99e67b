/*
 * Java companion that forwards to the Kotlin companion's serializer(), so both paths return the
 * same serializer.
 */
package ixvilix.api;

import kotlinx.serialization.KSerializer;

public final class FeatureConfigRequestCompanion {

    public final KSerializer<FeatureConfigRequest> serializer() {
        // FeatureConfigRequest is handled by the shared FeatureConfigRequestSerializer.instance.
        return FeatureConfigRequest.Companion.serializer();
    }
}
