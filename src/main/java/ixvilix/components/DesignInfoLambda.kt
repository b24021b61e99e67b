package ixvilix.components

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.setDesignInfoProvider

class DesignInfoLambda(private val measurer: Measurer) : (SemanticsPropertyReceiver) -> Unit {
    /**
     * Attaches the measurer as the ConstraintLayout design-info provider in the node's semantics.
     */
    override fun invoke(receiver: SemanticsPropertyReceiver) =
        receiver.setDesignInfoProvider(measurer)
}
