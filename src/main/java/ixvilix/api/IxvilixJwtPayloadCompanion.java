/*
 * Java companion supplying the serializer for IxvilixJwtPayload values from the
 * IxvilixJwtPayloadSerializer holder.
 */
package ixvilix.api;

import kotlinx.serialization.KSerializer;

public final class IxvilixJwtPayloadCompanion {

    /**
     * Returns the serializer held in IxvilixJwtPayloadSerializer.instance; nothing is built per
     * call.
     */
    public final KSerializer<IxvilixJwtPayload> serializer() {
        return IxvilixJwtPayloadSerializer.instance;
    }
}
