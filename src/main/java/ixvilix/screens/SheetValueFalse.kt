/*
 * A predicate that answers false for every bottom sheet value passed in.
 */
package ixvilix.screens

import androidx.compose.material.ModalBottomSheetValue

object SheetValueFalse : Function1<ModalBottomSheetValue, Boolean> {
    override fun invoke(value: ModalBottomSheetValue): Boolean {
        return false
    }
}
