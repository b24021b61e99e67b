/*
 * Gives Java callers IxvilixImageFeedback's kotlinx serializer through an instance method on this
 * holder.
 */
package ixvilix.feedback4;

import kotlinx.serialization.KSerializer;

public final class IxvilixImageFeedbackCompanion {
    public final KSerializer<IxvilixImageFeedback> serializer() {
        // Always returns the single shared serializer of IxvilixImageFeedback.
        return IxvilixImageFeedback.Companion.serializer();
    }
}
