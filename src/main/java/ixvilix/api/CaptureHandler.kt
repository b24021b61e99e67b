package ixvilix.api

/**
 * The implementation the registries bind to [CaptureMarker]; like the marker, it carries no
 * members.
 */
class CaptureHandler : CaptureMarker
