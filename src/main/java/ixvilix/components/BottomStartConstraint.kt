/*
 * Anchors a view to the parent's bottom and start edges, leaving its top and end unlinked.
 */
package ixvilix.components

import androidx.constraintlayout.compose.ConstrainScope

internal object BottomStartConstraint : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.run {
            bottom.linkTo(parent.bottom)
            start.linkTo(parent.start)
        }
    }
}
