/*
 * Pins a constrained composable's bottom and start edges to the parent's bottom and start edges.
 */
package ixvilix.screens

import androidx.constraintlayout.compose.ConstrainScope

object LinkToParentBottomStart : (ConstrainScope) -> Unit {
    override fun invoke(anchor: ConstrainScope) {
        anchor.bottom.linkTo(anchor.parent.bottom)
        anchor.start.linkTo(anchor.parent.start)
    }
}
