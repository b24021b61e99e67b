package ixvilix.feedback3

/**
 * Adds no members; it inherits the full NodeController contract unchanged.
 */
interface FrontIdCaptureController : NodeController
