package ixvilix.screens

import androidx.constraintlayout.compose.ConstrainScope

/**
 * Pins the element to the parent's bottom-start corner. Top and end stay unconstrained.
 */
object ConstrainParentBottomStartLambda : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.bottom.linkTo(constrainAs.parent.bottom)
        constrainAs.start.linkTo(constrainAs.parent.start)
    }
}
