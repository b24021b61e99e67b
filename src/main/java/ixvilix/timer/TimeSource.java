/*
 * Empty interface with no methods, so implementing it requires nothing.
 */
package ixvilix.timer;

public interface TimeSource {}
