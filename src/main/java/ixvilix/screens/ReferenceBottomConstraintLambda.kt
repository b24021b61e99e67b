/*
 * Builds a constraint block that puts an element's top edge directly below the given reference's
 * bottom edge and leaves its other edges unconstrained.
 */
package ixvilix.screens

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class ReferenceBottomConstraintLambda(val reference: ConstrainedLayoutReference) : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(reference.bottom)
    }
}
