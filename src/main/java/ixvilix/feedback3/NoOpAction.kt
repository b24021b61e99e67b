package ixvilix.feedback3

/**
 * Installed when collection ends, so a later closeChannel call does nothing.
 */
val NoOpAction: () -> Unit = { /* void action */ }
