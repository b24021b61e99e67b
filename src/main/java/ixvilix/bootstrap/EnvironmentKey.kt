package ixvilix.bootstrap

/** The registry's key for the environment configuration. */
typealias EnvironmentKey = EnvironmentMarker
