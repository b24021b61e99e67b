package ixvilix.feedback3

/**
 * Errors passed here are dropped, and nothing reports that collection stopped.
 */
val NoOpErrorHandler: (Throwable) -> Unit =
    { /*Doing nothing, just ignoring error*/ }
