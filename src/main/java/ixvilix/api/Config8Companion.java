package ixvilix.api;

import kotlinx.serialization.KSerializer;

public final class Config8Companion {
   public final KSerializer<IxvilixJwtHeader> serializer() {
      // Returns the shared IxvilixJwtHeader serializer singleton.
      return IxvilixJwtHeader.Companion.serializer();
   }
}
