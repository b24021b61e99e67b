/*
 * Returns the shared PostCaptureConfigSerializer instance as the kotlinx serializer for
 * PostCaptureConfig.
 */
package ixvilix.api;

import kotlinx.serialization.KSerializer;

public final class PostCaptureConfigCompanion {

    public final KSerializer<PostCaptureConfig> serializer() {
        return PostCaptureConfigSerializer.INSTANCE;
    }
}
