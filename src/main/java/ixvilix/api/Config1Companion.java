package ixvilix.api;

import kotlinx.serialization.KSerializer;

public final class Config1Companion {
   /**
    * Returns the shared RemoteLog serializer singleton.
    */
   public final KSerializer<LogEntry> serializer() {
      return RemoteLogSerializer.INSTANCE;
   }
}
