package ixvilix.lifecycle

/** Stages of closing the verification flow, in order. */
enum class TeardownState { STANDBY, REQUEST_TEARDOWN, SAFE_TO_TEARDOWN, EXECUTE_TEARDOWN }
