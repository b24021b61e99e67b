package ixvilix.api;

import kotlinx.serialization.KSerializer;

public final class Config4Companion {
   public final KSerializer<RequestMetadata> serializer() {
      return MetadataRequestSerializer.INSTANCE;
   }
}
