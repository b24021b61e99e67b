package ixvilix.logging

/**
 * Each helper casts to SdkLogger, so any other LogStore throws ClassCastException. None of them
 * passes a throwable.
 */
inline fun LogStore.debug(message: () -> String) {
    (this as SdkLogger).log(LogLevel.DEBUG, null, message)
}

inline fun LogStore.error(message: () -> String) {
    (this as SdkLogger).log(LogLevel.ERROR, null, message)
}

inline fun LogStore.info(message: () -> String) {
    (this as SdkLogger).log(LogLevel.INFO, null, message)
}

inline fun LogStore.warn(message: () -> String) {
    (this as SdkLogger).log(LogLevel.WARN, null, message)
}
