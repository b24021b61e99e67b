/*
 * Anchors a view to the parent's top and spans it from start to end; its bottom stays unlinked, so
 * its height wraps its content.
 */
package ixvilix.components

import androidx.constraintlayout.compose.ConstrainScope

internal object TopStretchConstraint : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.run {
            top.linkTo(parent.top)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
        }
    }
}
