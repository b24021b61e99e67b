package ixvilix.feedback3

/**
 * Adds no members; it inherits the full CaptureController contract unchanged.
 */
interface PassportCaptureController : CaptureController
