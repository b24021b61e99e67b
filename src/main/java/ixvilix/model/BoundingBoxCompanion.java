package ixvilix.model;

import kotlinx.serialization.KSerializer;

/**
 * Container for serializers of the {@link BoundingBox}.
 */
public final class BoundingBoxCompanion {
    public BoundingBoxCompanion() {}
    /**
     * Returns the shared serializer instance each time.
     */
    public final KSerializer<BoundingBox> serializer() {
        return BoundingBoxSerializer.INSTANCE;
    }
}
