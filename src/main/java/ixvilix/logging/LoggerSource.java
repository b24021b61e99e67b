/*
 * Supplies a list of LogSink instances; each implementation here builds its list once per
 * instance.
 */
package ixvilix.logging;

import java.util.List;

public interface LoggerSource {
    List<LogSink> getLoggers();
}
