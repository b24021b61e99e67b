package ixvilix.feedback4

/**
 * What the feedback service found on an image: an ID document, a passport, a selfie, or nothing.
 */
enum class DetectionType { DOCUMENT, PASSPORT, BIOMETRIC_SELFIE, NO_DETECTION }

/** The detection type under the name the quality responses use. */
typealias Detection = DetectionType

/** The detection type under the name the document quality response uses. */
typealias ImageDetectionType = DetectionType
