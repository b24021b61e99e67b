/*
 * Java companion supplying the serializer for LogEntry, the body that the transaction log upload
 * sends.
 */
package ixvilix.api;

import kotlinx.serialization.KSerializer;

public final class LogEntryCompanion {
   /**
    * Returns the shared RemoteLog serializer singleton.
    */
   public final KSerializer<LogEntry> serializer() {
      return RemoteLogSerializer.INSTANCE;
   }
}
