/*
 * Returns the MetadataRequestSerializer singleton as RequestMetadata's serializer.
 */
package ixvilix.api;

import kotlinx.serialization.KSerializer;

public final class RequestMetadataCompanion {
   public final KSerializer<RequestMetadata> serializer() {
      return MetadataRequestSerializer.INSTANCE;
   }
}
