/*
 * Acts as a predicate that answers false for every ModalBottomSheetValue, ignoring its argument.
 */
package ixvilix.screens

import androidx.compose.material.ModalBottomSheetValue

object ModalSheetDismissLambda : Function1<ModalBottomSheetValue, Boolean> {
    override fun invoke(it: ModalBottomSheetValue): Boolean {
        return false
    }
}
