/*
 * One shared constraint block that pins an element's top and start edges to its parent's edges.
 */
package ixvilix.screens

import androidx.constraintlayout.compose.ConstrainScope

object ParentEdgeConstraintLambda : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope){
        scope.top.linkTo(scope.parent.top)
        scope.start.linkTo(scope.parent.start)
    }
}
