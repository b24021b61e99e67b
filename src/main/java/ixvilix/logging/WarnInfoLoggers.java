/*
 * Logger source listing a console logger built at WARN level, then a buffered logger built at INFO
 * level. The list is created once per instance.
 */
package ixvilix.logging;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class WarnInfoLoggers implements LoggerSource {
    public final List loggers = CollectionsKt.listOf(new LogSink[]{new ConsoleLogger(LogLevel.WARN), new BufferedLogger(LogLevel.INFO)});

    @Override
    public final List getLoggers() {
        return this.loggers;
    }
}
