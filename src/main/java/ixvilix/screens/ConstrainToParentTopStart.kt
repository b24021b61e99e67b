/*
 * Constraint block that pins a composable's top and start edges to its parent's top and start.
 */
package ixvilix.screens

import androidx.constraintlayout.compose.ConstrainScope

internal object ConstrainToParentTopStart : Function1<ConstrainScope, Unit> {
    override operator fun invoke(toScope: ConstrainScope) {
        toScope.top.linkTo(toScope.parent.top)
        toScope.start.linkTo(toScope.parent.start)
    }
}
