/*
 * Marker interface with no methods; LoggingExceptionHandler casts its owner's handler to it before
 * logging.
 */
package ixvilix.logging;

public interface LogStore {
}
