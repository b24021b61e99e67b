/*
 * Reusable ConstraintLayout constraint block that pins a composable to its parent's bottom-start
 * corner.
 */
package ixvilix.screens

import androidx.constraintlayout.compose.ConstrainScope

internal object ConstrainToParentBottomStart : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        // Only bottom and start are linked, so top and end stay unconstrained.
        scope.bottom.linkTo(scope.parent.bottom)
        scope.start.linkTo(scope.parent.start)
    }
}
