/*
 * Predicate over ModalBottomSheetValue that returns false for every value, rejecting every state.
 */
package ixvilix.screens

import androidx.compose.material.ModalBottomSheetValue

internal object SheetValueRejectAll : (ModalBottomSheetValue) -> Boolean {
    override fun invoke(value: ModalBottomSheetValue): Boolean {
        return false
    }
}
