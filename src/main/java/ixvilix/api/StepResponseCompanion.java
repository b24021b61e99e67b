/*
 * Java companion supplying the serializer for StepResponse, the reply of the create-step call.
 */
package ixvilix.api;

import kotlinx.serialization.KSerializer;

public final class StepResponseCompanion {
   public final KSerializer<StepResponse> serializer() {
      // Returns the shared StepResponse serializer singleton.
      return StepResponseSerializer.INSTANCE;
   }
}
