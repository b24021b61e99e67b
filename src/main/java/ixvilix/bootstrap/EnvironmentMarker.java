package ixvilix.bootstrap;

/**
 * Holds the environment the SDK talks to.
 */
public interface EnvironmentMarker {
    Environment getEnvironment();
}
