/*
 * Java companion that returns the single shared serializer object for ClientInfoRequest, building
 * nothing per call.
 */
package ixvilix.api;

import kotlinx.serialization.KSerializer;

public final class ClientInfoRequestCompanion {

    public final KSerializer<ClientInfoRequest> serializer() {
        // ClientInfoRequest is handled by TransactionRequestSerializer.INSTANCE; the names differ.
        return TransactionRequestSerializer.INSTANCE;
    }
}
