/*
 * Supplies a constrain block that stretches an element from topRef's top edge to bottomRef's top
 * edge, centering it between them when it is shorter.
 */
package ixvilix.screens

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class TopBelowConstraint(
    private val topRef: ConstrainedLayoutReference,
    private val bottomRef: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constraint: ConstrainScope) {
        with(constraint) {
            top.linkTo(topRef.top)
            bottom.linkTo(bottomRef.top)
        }
    }
}
