package ixvilix.bootstrap;

/**
 * Marker interface with no methods, so implementing it requires nothing.
 */
public interface EnvironmentMarker {
}
