/*
 * Pins a view below one reference and above another, spanning the parent from start to end.
 */
package ixvilix.components

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class BetweenReferencesConstraint(private val topReference: ConstrainedLayoutReference, private val bottomReference: ConstrainedLayoutReference) :
    Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.run {
            top.linkTo(topReference.bottom)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            bottom.linkTo(bottomReference.top)
            // Makes the height equal to the gap left between the two references, not the content's
            // own height.
            height = Dimension.fillToConstraints
        }
    }
}
