package ixvilix.feedback4;

import kotlinx.serialization.KSerializer;

public final class OptionsSerializerHolder {
    public final KSerializer<ImageFeedback> serializer() {
        // Always returns the single shared ImageFeedbackSerializer instance.
        return ImageFeedbackSerializer.instance;
    }
}
