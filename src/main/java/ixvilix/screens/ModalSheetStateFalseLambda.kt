/*
 * A predicate answering false for every ModalBottomSheetValue it receives.
 */
package ixvilix.screens

import androidx.compose.material.ModalBottomSheetValue

object ModalSheetStateFalseLambda : Function1<ModalBottomSheetValue, Boolean> {
    override fun invoke(it: ModalBottomSheetValue): Boolean {
        return false
    }
}
