/*
 * Exposes the Mrz serializer to Java; MrzSerializer is a Kotlin object, so INSTANCE is the same
 * serializer on every call.
 */
package ixvilix.model;

import kotlinx.serialization.KSerializer;

/**
 * Container for serializers of the {@link Mrz}.
 */
public final class MrzCompanion {
    /**
     * Returns the shared Mrz serializer instead of a new one.
     */
    public final KSerializer<Mrz> serializer() {
        return MrzSerializer.INSTANCE;
    }

}
