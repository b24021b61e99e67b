package ixvilix.enumsupport

/** The animation state under the name the selfie overlay uses. */
typealias AnimationMarker = AnimationState
