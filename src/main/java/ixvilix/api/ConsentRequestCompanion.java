/*
 * Java companion giving access to the single ConsentRequest serializer object that all callers
 * share.
 */
package ixvilix.api;

import kotlinx.serialization.KSerializer;

public final class ConsentRequestCompanion {
   /**
    * Returns the shared ConsentRequest serializer singleton.
    */
   public final KSerializer<ConsentRequest> serializer() {
      return ConsentRequestSerializer.INSTANCE;
   }
}
