package ixvilix.screens

import androidx.compose.runtime.Composable

/**
 * Captures the arguments so doneScreen can be passed as composable content.
 */
class ResultMessageContent constructor(
    private val messageRes: Int,
    private val title: String,
    private val subtitle: String
) {
    @Composable
    operator fun invoke() {
        doneScreen(messageRes, title, subtitle)
    }
}
