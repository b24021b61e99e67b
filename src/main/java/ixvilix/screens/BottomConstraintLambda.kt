/*
 * Supplies a ConstraintLayout constrain block that pins an element's top edge to the bottom of the
 * given anchor reference.
 */
package ixvilix.screens

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class BottomConstraintLambda(
    private val anchorRef: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constraint: ConstrainScope) {
        with(constraint) {
            top.linkTo(anchorRef.bottom)
        }
    }
}
