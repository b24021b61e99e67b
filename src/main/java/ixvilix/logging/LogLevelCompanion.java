/*
 * Returns LogLevel's serializer by reading LogLevel.cachedSerializer on each call.
 */
package ixvilix.logging;

import kotlinx.serialization.KSerializer;

public final class LogLevelCompanion {
    public final KSerializer<LogLevel> serializer() {
        return LogLevel.cachedSerializer.getValue();
    }
}
