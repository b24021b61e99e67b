/*
 * Java companion returning the one shared serializer object for SelfieCaptureConfig, so no
 * instance is created per call.
 */
package ixvilix.api;

import kotlinx.serialization.KSerializer;

public final class SelfieCaptureConfigCompanion {

    public final KSerializer<SelfieCaptureConfig> serializer() {
        // SelfieCaptureConfig is handled by the shared SelfieCaptureSerializer.instance.
        return SelfieCaptureSerializer.instance;
    }
}
