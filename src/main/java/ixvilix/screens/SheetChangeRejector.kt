/*
 * A predicate that answers false for every ModalBottomSheetValue it is given.
 */
package ixvilix.screens

import androidx.compose.material.ModalBottomSheetValue

internal object SheetChangeRejector : Function1<ModalBottomSheetValue, Boolean> {
    override operator fun invoke(it: ModalBottomSheetValue): Boolean = false
}
