@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

package ixvilix.camera

import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.Updater
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode

// Sets the measure policy and composition locals on the node and returns the key hash setter.
@OptIn(ExperimentalComposeUiApi::class)
fun Updater<ComposeUiNode>.setPolicyAndLocals(policy: MeasurePolicy, locals: CompositionLocalMap): ComposeUiNode.(Int) -> Unit {
   // Updater.set reapplies only on insertion or when the value changed since the last
   // composition.
   set(policy, ComposeUiNode.SetMeasurePolicy)
   set(locals, ComposeUiNode.SetResolvedCompositionLocals)
   // The key hash setter is returned, not applied; the caller must still apply it.
   return ComposeUiNode.SetCompositeKeyHash
}
