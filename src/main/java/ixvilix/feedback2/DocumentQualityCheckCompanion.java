/*
 * Returns the serializer of DocumentQualityCheck by delegating to its companion.
 */
package ixvilix.feedback2;

import kotlinx.serialization.KSerializer;

public final class DocumentQualityCheckCompanion {
   public final KSerializer<DocumentQualityCheck> serializer() {
      return DocumentQualityCheck.Companion.serializer();
   }
}
