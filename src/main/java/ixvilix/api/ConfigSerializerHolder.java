package ixvilix.api;

import kotlinx.serialization.KSerializer;

public final class ConfigSerializerHolder {

    public final KSerializer<StatusRequest> serializer() {
        // StatusRequest is handled by StepUpdateRequestSerializer.instance; the names differ.
        return StepUpdateRequestSerializer.instance;
    }
}
