/*
 * Gives Java callers Barcode's serializer through an instance method that returns the
 * BarcodeSerializer object.
 */
package ixvilix.model;

import kotlinx.serialization.KSerializer;

/**
 * Container for serializers of the {@link Barcode}.
 */
public final class BarcodeCompanion {
    /**
     * Returns the single shared Barcode serializer rather than a new one.
     */
    public final KSerializer<Barcode> serializer() {
        return BarcodeSerializer.INSTANCE;
    }
}
