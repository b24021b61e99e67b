package ixvilix.logging;

public interface LogSink {
    /**
     * Receives one entry: level, tag, message and an accompanying throwable.
     */
    void log(LogLevel logLevel, String tag, String message, Throwable throwable);
}
