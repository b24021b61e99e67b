package ixvilix.components

import androidx.compose.runtime.Composable

@Suppress("ktlint:standard:function-naming")
internal object BottomSheetCardLambda2 :
    @Composable
    () -> Unit {
    @Composable
    override fun invoke() {
    }
}
