package ixvilix.logging;

public interface LogSink {
    /**
     * Receives one entry: level, message, tag and an accompanying throwable.
     */
    void log(LogLevel logLevel, String message, String tag, Throwable throwable);
}
