/*
 * Java-facing companion that forwards to IxvilixJwtHeader's Kotlin companion, so both give the
 * same serializer object.
 */
package ixvilix.api;

import kotlinx.serialization.KSerializer;

public final class IxvilixJwtHeaderCompanion {
   public final KSerializer<IxvilixJwtHeader> serializer() {
      // Returns the shared IxvilixJwtHeader serializer singleton.
      return IxvilixJwtHeader.Companion.serializer();
   }
}
