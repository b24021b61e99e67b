/*
 * Pairs a logger source with the tag its loggers write under.
 */
package ixvilix.logging

class LoggerConfig(val config: LoggerSource, val tag: String)
