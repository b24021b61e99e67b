/*
 * Java companion that returns the AuthResponse serializer singleton, so no serializer is built per
 * call.
 */
package ixvilix.api;

import kotlinx.serialization.KSerializer;

public final class AuthResponseCompanion {

    /**
     * TokenResponse is handled by AuthResponseSerializer.INSTANCE; the names differ.
     */
    public final KSerializer<AuthResponse> serializer() {
        return AuthResponseSerializer.INSTANCE;
    }
}
