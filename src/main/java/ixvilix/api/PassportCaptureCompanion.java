/*
 * Exposes the kotlinx serializer for PassportCapture by returning the shared
 * PassportCaptureSerializer instance.
 */
package ixvilix.api;

import kotlinx.serialization.KSerializer;

public final class PassportCaptureCompanion {

    public final KSerializer<PassportCapture> serializer() {
        return PassportCaptureSerializer.instance;
    }
}
