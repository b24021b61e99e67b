package ixvilix.components

import androidx.compose.runtime.Composable

/**
 * Empty composable content; invoking it draws nothing.
 */
internal object BottomSheetCardLambda1 :
    @Composable
    () -> Unit {
    @Composable
    override fun invoke() {
    }
}
