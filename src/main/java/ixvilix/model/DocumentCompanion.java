/*
 * Java-facing holder whose serializer method hands out the DocumentSerializer object for Document.
 */
package ixvilix.model;

import kotlinx.serialization.KSerializer;

/**
 * Container for serializers of the {@link Document}.
 */
public final class DocumentCompanion {
    /**
     * Returns the shared Document serializer instead of a new one.
     */
    public final KSerializer<Document> serializer() {
        return DocumentSerializer.INSTANCE;
    }

}
