/*
 * Java companion returning the one shared serializer instance used for ClientRequest values.
 */
package ixvilix.api;

import kotlinx.serialization.KSerializer;

public final class ClientRequestCompanion {

    public final KSerializer<ClientRequest> serializer() {
        // ClientRequest is handled by VerifyRequestSerializer.instance; the names differ.
        return VerifyRequestSerializer.instance;
    }
}
