/*
 * A semantics block that stores the constraint layout design info provider under
 * DesignInfoDataKey, exposing it through the node's semantics properties.
 */
package ixvilix.components

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.DesignInfoDataKey
import androidx.constraintlayout.compose.DesignInfoProvider

class DesignInfoLambda(private val measurer: DesignInfoProvider) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) =
        receiver.set(DesignInfoDataKey, measurer)
}
