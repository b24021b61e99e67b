package ixvilix.logging

/** The SDK's logger as the locale lookups name it: the bound [LogStore]. */
typealias LoggerService = LogStore
