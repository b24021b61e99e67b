package ixvilix.api;

import kotlinx.serialization.KSerializer;

public final class Config5Companion {
   public final KSerializer<DocumentCaptureConfig> serializer() {
      return DocumentCaptureSerializer.INSTANCE;
   }
}
