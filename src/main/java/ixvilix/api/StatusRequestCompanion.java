/*
 * Java companion returning the one shared serializer for StatusRequest, the body of the
 * step-update call.
 */
package ixvilix.api;

import kotlinx.serialization.KSerializer;

public final class StatusRequestCompanion {

    public final KSerializer<StatusRequest> serializer() {
        // StatusRequest is handled by StepUpdateRequestSerializer.INSTANCE; the names differ.
        return StepUpdateRequestSerializer.INSTANCE;
    }
}
