@file:JvmName("LoggerKt")

package ixvilix.logging

/**
 * Each helper casts to SdkLogger, so any other LogStore throws ClassCastException. None of them
 * passes a throwable.
 */
fun LogStore.debug(message: () -> String) {
    (this as SdkLogger).log(LogLevel.DEBUG, null, message)
}

fun LogStore.error(message: () -> String) {
    (this as SdkLogger).log(LogLevel.ERROR, null, message)
}

fun LogStore.info(message: () -> String) {
    (this as SdkLogger).log(LogLevel.INFO, null, message)
}

fun LogStore.warn(message: () -> String) {
    (this as SdkLogger).log(LogLevel.WARN, null, message)
}

/*
 * The same helpers with the logger as the first argument: `debug(logger) { ... }`,
 * `info(logger, message)`. The JVM names keep them apart from the receiver forms above.
 */
@JvmName("debugTo")
fun debug(logger: LogStore, message: () -> String) = logger.debug(message)

@JvmName("errorTo")
fun error(logger: LogStore, message: () -> String) = logger.error(message)

@JvmName("infoTo")
fun info(logger: LogStore, message: () -> String) = logger.info(message)

@JvmName("warnTo")
fun warn(logger: LogStore, message: () -> String) = logger.warn(message)

/** Every message logged so far, as SdkLogger keeps them. */
val LogStore.entries: List<ixvilix.api.LogEntry>
    get() = (this as SdkLogger).entries
