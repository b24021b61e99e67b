package ixvilix.bootstrap

/** The backend channel an SDK build talks to. */
enum class EnvironmentType { BETA, INTERNAL, RELEASE }
