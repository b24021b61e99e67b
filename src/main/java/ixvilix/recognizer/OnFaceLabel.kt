/*
 * Builds a log label from the face's string form, only when invoked.
 */
package ixvilix.recognizer

import ixvilix.model.Face

internal class OnFaceLabel(private val face: Face) : () -> String {
    override fun invoke() = "On Face: $face"
}
