/*
 * Sheet-state predicate that rejects every target value by always returning false.
 */
package ixvilix.screens

import androidx.compose.material.ModalBottomSheetValue

object NeverShowSheetPredicate : (ModalBottomSheetValue) -> Boolean {
    override fun invoke(state: ModalBottomSheetValue): Boolean = false
}
