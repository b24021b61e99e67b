/*
 * Hands Java callers the Face serializer by forwarding to Face.Companion.serializer() on every
 * call.
 */
package ixvilix.model;

import kotlinx.serialization.KSerializer;

/**
 * Container for serializers of the {@link Face}.
 */
public final class FaceCompanion {
    /**
     * Returns the shared Face serializer instead of a new one.
     */
    public final KSerializer<Face> serializer() {
        return Face.Companion.serializer();
    }

}
