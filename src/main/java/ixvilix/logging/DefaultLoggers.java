/*
 * Logger source listing a console logger and then a buffered logger, both made with their
 * no-argument constructors. The list is built once per instance.
 */
package ixvilix.logging;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class DefaultLoggers implements LoggerSource {
    public final List loggers = CollectionsKt.listOf(new LogSink[]{new ConsoleLogger(), new BufferedLogger()});

    @Override
    public final List getLoggers() {
        return this.loggers;
    }
}
