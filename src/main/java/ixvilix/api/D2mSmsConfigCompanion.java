/*
 * Gives access to the serializer singleton for D2mSmsConfig.
 */
package ixvilix.api;

import kotlinx.serialization.KSerializer;

public final class D2mSmsConfigCompanion {
   public final KSerializer<D2mSmsConfig> serializer() {
      return D2mSmsConfigSerializer.instance;
   }
}
