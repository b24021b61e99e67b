/*
 * Each default is the empty sheet object itself, typed as a composable lambda, so every card
 * shares the same object.
 */
package ixvilix.components

import androidx.compose.runtime.Composable

/**
 * The empty slots BottomSheetCard falls back to when a caller leaves one out.
 */
internal object BottomSheetDefaults {
    val defaultContent: @Composable () -> Unit = EmptySheetContent
    val defaultActions: @Composable () -> Unit = EmptySheetActions
    val defaultSecondaryActions: @Composable () -> Unit = EmptySheetSecondaryActions
}
