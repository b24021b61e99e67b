package ixvilix.api;

import kotlinx.serialization.KSerializer;

public final class SubSerializerHolder {

    /**
     * TokenResponse is handled by AuthResponseSerializer.INSTANCE; the names differ.
     */
    public final KSerializer<TokenResponse> serializer() {
        return AuthResponseSerializer.INSTANCE;
    }
}
