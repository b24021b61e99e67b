/*
 * Pins a composable to the parent's bottom-start corner by linking its bottom and start edges.
 */
package ixvilix.screens

import androidx.constraintlayout.compose.ConstrainScope

object ConstrainParentBottomStartLambda : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.bottom.linkTo(scope.parent.bottom)
        scope.start.linkTo(scope.parent.start)
    }
}
