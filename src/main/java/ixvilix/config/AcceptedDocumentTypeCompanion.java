/*
 * Returns the serializer of AcceptedDocumentType by delegating to its companion.
 */
package ixvilix.config;

import kotlinx.serialization.KSerializer;

public final class AcceptedDocumentTypeCompanion {
   public final KSerializer<AcceptedDocumentType> serializer() {
      return AcceptedDocumentType.Companion.serializer();
   }
}
