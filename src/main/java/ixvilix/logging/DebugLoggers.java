/*
 * Logger source whose list holds a single console logger built at DEBUG level. The list is created
 * once per instance and returned on every call.
 */
package ixvilix.logging;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class DebugLoggers implements LoggerSource {
    public final List loggers = CollectionsKt.listOf(new ConsoleLogger(LogLevel.DEBUG));

    @Override
    public final List getLoggers() {
        return this.loggers;
    }
}
