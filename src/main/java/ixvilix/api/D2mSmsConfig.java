/*
 * Serializable flag object with one field, enabled, that defaults to false. Two instances are
 * equal only when the flags match.
 */
package ixvilix.api;

import kotlinx.serialization.Serializable;

@Serializable
public final class D2mSmsConfig {
   public static final D2mSmsConfigCompanion Companion = new D2mSmsConfigCompanion();
   public final boolean enabled;

   public D2mSmsConfig() {
      this(false);
   }

   /**
    * In this serialization constructor, bit 0 of seen says whether enabled was present; with
    * seen=0 the argument is ignored and enabled is false.
    */
   public D2mSmsConfig(int seen, boolean enabled) {
      if ((1 & seen) == 0) {
         this.enabled = false;
      } else {
         this.enabled = enabled;
      }
   }

   public D2mSmsConfig(boolean enabled) {
      this.enabled = enabled;
   }

   @Override
   public final String toString() {
      return "D2mSmsConfig(enabled=" + this.enabled + ")";
   }

   @Override
   public final int hashCode() {
      // The hash is 1 or 0, so it agrees with equals.
      int result = this.enabled ? 1 : 0;
      return result;
   }

   @Override
   public final boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (!(o instanceof D2mSmsConfig)) {
         return false;
      } else {
         D2mSmsConfig other = (D2mSmsConfig)o;
         return this.enabled == other.enabled;
      }
   }
}
