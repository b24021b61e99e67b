/*
 * Captures a row's arguments so BiometricPolicyRowItems can be composed later by calling invoke.
 * The parameters follow the helper's positional order, and a subTitleRes of 0 gives a row without
 * a subtitle.
 */
package ixvilix.screens

import androidx.compose.runtime.Composable

/**
 * Captures six row arguments so BiometricPolicyRowItems can be handed over as composable content.
 */
class BiometricPolicyRowContent constructor(
    private val titleRes: Int,
    private val subTitleRes: Int,
    private val iconId: Int,
    private val iconTag: String,
    private val titleTag: String,
    private val subtitleTag: String
) {
    @Composable
    operator fun invoke() {
        BiometricPolicyRowItems(titleRes, subTitleRes, iconId, iconTag, titleTag, subtitleTag)
    }
}
