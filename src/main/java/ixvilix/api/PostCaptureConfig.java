package ixvilix.api;

import kotlinx.serialization.Serializable;

@Serializable
public final class PostCaptureConfig {

    public static final PostCaptureConfigCompanion Companion = new PostCaptureConfigCompanion();

    public final boolean postCaptureGlobalEnabled;

    /**
     * Defaults to disabled, the same value used when the field is absent.
     */
    public PostCaptureConfig() {
        this(false);
    }

    // Deserialization constructor: the bit mask marks which fields were present.
    public PostCaptureConfig(int i, boolean enabled) {
        // Bit 1 marks the flag as present. A missing flag falls back to false.
        if ((i & 1) == 0) {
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
        // The hash is 1 when the flag is enabled and 0 otherwise. This matches equals, which
        // compares only this one flag.
        int result3 = this.postCaptureGlobalEnabled ? 1 : 0;
        if (result3 == 0) {
            return 0;
        }
        return 1;
    }

    @Override
    public final boolean equals(Object expectedKey) {
        if (this == expectedKey) {
            return true;
        }
        if (!(expectedKey instanceof PostCaptureConfig)) {
            return false;
        }
        PostCaptureConfig postCaptureConfig = (PostCaptureConfig) expectedKey;
        return this.postCaptureGlobalEnabled == postCaptureConfig.postCaptureGlobalEnabled;
    }
}
