package ixvilix.components

import androidx.compose.runtime.Composable

/**
 * The empty slots BottomSheetCard falls back to when a caller leaves one out.
 */
internal object BottomSheetDefaults {
    val defaultContent: @Composable () -> Unit = BottomSheetCardLambda1
    val defaultActions: @Composable () -> Unit = BottomSheetCardLambda2
    val defaultSecondaryActions: @Composable () -> Unit = BottomSheetCardLambda3
}
