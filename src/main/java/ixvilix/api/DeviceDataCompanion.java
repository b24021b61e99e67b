/*
 * Java companion that supplies the DeviceData serializer, always the same singleton.
 */
package ixvilix.api;

import kotlinx.serialization.KSerializer;

public final class DeviceDataCompanion {
   /**
    * Returns the shared DeviceData serializer singleton.
    */
   public final KSerializer<DeviceData> serializer() {
      return DeviceDataSerializer.INSTANCE;
   }
}
