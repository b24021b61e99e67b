package ixvilix.screens

import androidx.compose.runtime.Composable

/**
 * Captures six row arguments so BiometricPolicyRowItems can be handed over as composable content.
 */
class BiometricPolicyRowContent constructor(
    private val messageRes: Int,
    private val titleRes: Int,
    private val iconRes: Int,
    private val title: String,
    private val subtitle: String,
    private val action: String
) {
    @Composable
    operator fun invoke() {
        BiometricPolicyRowItems(messageRes, titleRes, iconRes, title, subtitle, action)
    }
}
