package ixvilix.model;

import kotlinx.serialization.KSerializer;

/**
 * Container for serializers of the {@link Analysis}.
 */
public final class AnalysisCompanion {
    public AnalysisCompanion() {}
    /**
     * Returns the shared serializer instead of creating a new one per call.
     */
    public final KSerializer<Analysis> serializer() {
        return AnalysisSerializer.INSTANCE;
    }
}
