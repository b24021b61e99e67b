package ixvilix.screens

import androidx.constraintlayout.compose.ConstrainScope

/**
 * Pins the element's top and start edges to the parent's.
 */
object ParentEdgeConstraintLambda : Function1<ConstrainScope, Unit> {
    override fun invoke(its: ConstrainScope){
        its.top.linkTo(its.parent.top)
        its.start.linkTo(its.parent.start)
    }
}
