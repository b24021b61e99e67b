package ixvilix.enumsupport

/** Where a capture screen is in finding and taking its picture. */
enum class DetectionState { CAPTURED, MANUAL_DETECTING, AUTO_DETECTING, NOT_STARTED }
