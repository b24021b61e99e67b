package ixvilix.timing

/** The buttons of the camera permission screen, reported by name. */
enum class ButtonAction { GoToSettings, Cancel }
