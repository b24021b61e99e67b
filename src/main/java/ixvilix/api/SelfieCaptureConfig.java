/*
 * Serializable selfie-capture feature setting made of the auto and enabled flags and a capture
 * delay, chosen in the sealed serializers by the serial name "selfieCapture". The deserializing
 * constructor requires both flags and defaults the delay to 0. The no-argument constructor gives
 * false, false and 0. equals and hashCode compare all three fields.
 */
package ixvilix.api;

import kotlinx.serialization.SerialName;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
@SerialName("selfieCapture")
public final class SelfieCaptureConfig implements ModelConfigFeature {
   public static final SelfieCaptureConfigCompanion Companion = new SelfieCaptureConfigCompanion();
   public final boolean auto;
   public final boolean enabled;
   public final long captureDelay;

   public SelfieCaptureConfig() {
      this(false, false, 0L);
   }

   /**
    * Bits 0 and 1 of seen (auto, enabled) must both be set: seen=2 fails the test 2&3==3 and
    * throws a missing-field exception.
    */
   public SelfieCaptureConfig(int seen, boolean auto, boolean enabled, long captureDelay) {
      if (3 != (seen & 3)) {
         PluginExceptionsKt.throwMissingFieldException(seen, 3, SelfieCaptureSerializer.instance.getDescriptor());
      }

      this.auto = auto;
      this.enabled = enabled;
      // Bit 2 covers captureDelay: seen=3 gives 0, and seen=7 keeps the argument.
      if ((seen & 4) == 0) {
         this.captureDelay = 0L;
      } else {
         this.captureDelay = captureDelay;
      }
   }

   public SelfieCaptureConfig(boolean auto, boolean enabled, long captureDelay) {
      this.auto = auto;
      this.enabled = enabled;
      this.captureDelay = captureDelay;
   }

   @Override
   public final String toString() {
      return "SelfieCapture(auto=" + this.auto + ", enabled=" + this.enabled + ", captureDelay=" + this.captureDelay + ")";
   }

   @Override
   public final int hashCode() {
      // Hash with multiplier 31: auto=false, enabled=true, delay 5 gives (0*31+1)*31+5 = 36.
      int result = this.auto ? 1 : 0;
      result = result * 31 + (this.enabled ? 1 : 0);
      result = result * 31 + Long.hashCode(this.captureDelay);
      return result;
   }

   @Override
   public final boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (!(o instanceof SelfieCaptureConfig)) {
         return false;
      } else {
         SelfieCaptureConfig other = (SelfieCaptureConfig)o;
         if (this.auto != other.auto) {
            return false;
         } else if (this.enabled != other.enabled) {
            return false;
         } else {
            return this.captureDelay == other.captureDelay;
         }
      }
   }
}
