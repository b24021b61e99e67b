/*
 * Serializable document-capture feature setting made of the auto and enabled flags and a capture
 * delay. It is one of the three model-config subtypes that the sealed serializers pick by the
 * serial name "documentCapture". The deserializing constructor requires both flags and lets
 * captureDelay default to 0. equals and hashCode compare all three fields.
 */
package ixvilix.api;

import kotlinx.serialization.SerialName;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
@SerialName("documentCapture")
public final class DocumentCaptureConfig implements ModelConfigFeature {
   public static final DocumentCaptureConfigCompanion Companion = new DocumentCaptureConfigCompanion();
   public final boolean auto;
   public final boolean enabled;
   public final long captureDelay;

   /**
    * Bits 0 and 1 of seen mark auto and enabled, and both are required: with seen=5 the test 5&3=1
    * differs from 3, so a missing-field exception is thrown; with seen=3 the constructor goes on.
    */
   public DocumentCaptureConfig(int seen, boolean auto, boolean enabled, long captureDelay) {
      if (3 != (seen & 3)) {
         PluginExceptionsKt.throwMissingFieldException(seen, 3, DocumentCaptureSerializer.INSTANCE.getDescriptor());
      }

      this.auto = auto;
      this.enabled = enabled;
      // Bit 2 marks captureDelay: with seen=3 the delay is 0, and with seen=7 it is the value
      // passed in.
      if ((seen & 4) == 0) {
         this.captureDelay = 0L;
      } else {
         this.captureDelay = captureDelay;
      }
   }

   public DocumentCaptureConfig(boolean auto, boolean enabled, long captureDelay) {
      this.auto = auto;
      this.enabled = enabled;
      this.captureDelay = captureDelay;
   }

   /**
    * Both flags are false here, and only the delay is set.
    */
   public DocumentCaptureConfig(long captureDelay) {
      this.auto = false;
      this.enabled = false;
      this.captureDelay = captureDelay;
   }

   @Override
   public final String toString() {
      return "DocumentCapture(auto=" + this.auto + ", enabled=" + this.enabled + ", captureDelay=" + this.captureDelay + ")";
   }

   @Override
   public final int hashCode() {
      // Combines the fields with multiplier 31; for auto=true, enabled=false, delay 0 it gives
      // (1*31+0)*31+0 = 961.
      int result = this.auto ? 1 : 0;
      result = result * 31 + (this.enabled ? 1 : 0);
      result = result * 31 + Long.hashCode(this.captureDelay);
      return result;
   }

   @Override
   public final boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (!(o instanceof DocumentCaptureConfig)) {
         return false;
      } else {
         DocumentCaptureConfig other = (DocumentCaptureConfig)o;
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
