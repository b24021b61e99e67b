/*
 * Carries one global on/off flag for post-capture behaviour, read through kotlinx serialization
 * and defaulting to false. Instances are compared and hashed by that flag alone.
 */
package ixvilix.api;

import kotlinx.serialization.Serializable;

@Serializable
public final class PostCaptureConfig {

    public static final PostCaptureConfigCompanion Companion = new PostCaptureConfigCompanion();

    public final boolean postCaptureGlobalEnabled;

    /**
     * The no-argument form delegates with false, matching the serialization default.
     */
    public PostCaptureConfig() {
        this(false);
    }

    // Deserialization constructor: the bit mask marks which fields were present.
    public PostCaptureConfig(int seen, boolean enabled) {
        // Bit 1 marks the flag as present; when it is clear the field falls back to false, so seen
        // 0 with enabled true still yields false.
        if ((seen & 1) == 0) {
            this.postCaptureGlobalEnabled = false;
        } else {
            this.postCaptureGlobalEnabled = enabled;
        }
    }

    public PostCaptureConfig(boolean enabled) {
        this.postCaptureGlobalEnabled = enabled;
    }

    @Override
    public final String toString() {
        return "PostCaptureConfig(postCaptureGlobalEnabled=" + this.postCaptureGlobalEnabled + ")";
    }

    @Override
    public final int hashCode() {
        // The hash is 1 when the flag is true and 0 otherwise, so equal instances hash alike.
        int result = this.postCaptureGlobalEnabled ? 1 : 0;
        if (result == 0) {
            return 0;
        }
        return 1;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PostCaptureConfig)) {
            return false;
        }
        PostCaptureConfig postCaptureConfig = (PostCaptureConfig) other;
        return this.postCaptureGlobalEnabled == postCaptureConfig.postCaptureGlobalEnabled;
    }
}
