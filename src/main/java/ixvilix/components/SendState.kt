package ixvilix.components

/** What the sending bottom sheet shows: no connection, sending, or a retry offer. */
enum class SendState { INTERNET, SENDING, TRY_AGAIN }
