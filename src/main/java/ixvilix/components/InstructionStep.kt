/*
 * Two constants only, so BottomSheetCard's layout choice has exactly these two cases to handle.
 */
package ixvilix.components

/**
 * Which layout BottomSheetCard gives its sheet: the capture instructions end with the camera access
 * note, the camera-permission-denied sheet shows a sub-title and ends with the actions.
 */
enum class InstructionStep {
    CAPTURE_INSTRUCTION,
    PERMISSION_DENIED,
}
