/*
 * Returns the DocumentCaptureSerializer singleton as DocumentCaptureConfig's serializer.
 */
package ixvilix.api;

import kotlinx.serialization.KSerializer;

public final class DocumentCaptureConfigCompanion {
   public final KSerializer<DocumentCaptureConfig> serializer() {
      return DocumentCaptureSerializer.INSTANCE;
   }
}
