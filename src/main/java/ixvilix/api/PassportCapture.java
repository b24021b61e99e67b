/*
 * Holds the passport capture settings: two required flags and an optional delay. It is read
 * through kotlinx serialization under the name passportCapture and compared by value across all
 * three fields.
 */
package ixvilix.api;

import kotlinx.serialization.SerialName;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@SerialName("passportCapture")
@Serializable
public final class PassportCapture implements ModelConfigFeature {

    public static final PassportCaptureCompanion Companion = new PassportCaptureCompanion();

    public final boolean auto;

    public final boolean enabled;

    public final long captureDelay;

    // Deserialization constructor: the bit mask marks which fields were present.
    public PassportCapture(int seen, boolean auto, boolean enabled, long captureDelay) {
        // Bits 1 and 2 mark auto and enabled, and both are required, so seen 5 gives 5 & 3 = 1 and
        // throws a missing-field exception.
        if (3 != (seen & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 3, PassportCaptureSerializer.instance.getDescriptor());
        }
        this.auto = auto;
        this.enabled = enabled;
        // Bit 4 marks captureDelay; when that bit is clear the delay becomes 0 whatever value was
        // passed, so seen 3 yields a delay of 0.
        if ((seen & 4) == 0) {
            this.captureDelay = 0L;
        } else {
            this.captureDelay = captureDelay;
        }
    }

    /**
     * Builds an instance with both flags false and only the delay set.
     */
    public PassportCapture(long captureDelay) {
        this.auto = false;
        this.enabled = false;
        this.captureDelay = captureDelay;
    }

    @Override
    public final String toString() {
        return "PassportCapture(auto=" + this.auto + ", enabled=" + this.enabled + ", captureDelay=" + this.captureDelay + ")";
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PassportCapture)) {
            return false;
        }
        PassportCapture passportCapture = (PassportCapture) other;
        if (this.auto != passportCapture.auto) {
            return false;
        }
        if (this.enabled != passportCapture.enabled) {
            return false;
        }
        return this.captureDelay == passportCapture.captureDelay;
    }

    @Override
    public final int hashCode() {
        // Combines the fields with multiplier 31: auto true, enabled false and delay 0 give (1*31
        // + 0)*31 + 0 = 961.
        int autoHash = this.auto ? 1 : 0;
        int result = autoHash * 31;
        int enabledHash = this.enabled ? 1 : 0;
        return ((result + enabledHash) * 31) + Long.hashCode(this.captureDelay);
    }
}
