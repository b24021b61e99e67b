package ixvilix.screens

import androidx.compose.material.ModalBottomSheetValue

/**
 * Returns false for every modal bottom sheet value it is given.
 */
object HideSheetPredicate : (ModalBottomSheetValue) -> Boolean {
    override fun invoke(it: ModalBottomSheetValue) = false
}
