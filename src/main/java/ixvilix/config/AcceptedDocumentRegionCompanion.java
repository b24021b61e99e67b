/*
 * Returns the serializer of AcceptedDocumentRegion by delegating to its companion's serializer().
 */
package ixvilix.config;

import kotlinx.serialization.KSerializer;

public final class AcceptedDocumentRegionCompanion {
   public final KSerializer<AcceptedDocumentRegion> serializer() {
      return AcceptedDocumentRegion.Companion.serializer();
   }
}
