/*
 * Returns false for any modal bottom sheet value without looking at it.
 */
package ixvilix.screens

import androidx.compose.material.ModalBottomSheetValue

object SheetValueDenyLambda : Function1<ModalBottomSheetValue, Boolean> {
    override fun invoke(value: ModalBottomSheetValue): Boolean {
        return false
    }
}
