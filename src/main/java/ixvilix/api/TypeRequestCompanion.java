/*
 * Java companion supplying the serializer for TypeRequest, the body of the create-step call.
 */
package ixvilix.api;

import kotlinx.serialization.KSerializer;

public final class TypeRequestCompanion {
   public final KSerializer<TypeRequest> serializer() {
      // Returns the shared StepRequest serializer singleton.
      return StepRequestSerializer.INSTANCE;
   }
}
