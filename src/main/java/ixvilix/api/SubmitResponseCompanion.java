/*
 * Java companion that always returns the same submit reply serializer, used for Response values.
 */
package ixvilix.api;

import kotlinx.serialization.KSerializer;

public final class SubmitResponseCompanion {
   /**
    * Returns the shared TransactionSubmitResponse serializer singleton.
    */
   public final KSerializer<Response> serializer() {
      return TransactionSubmitResponseSerializer.INSTANCE;
   }
}
