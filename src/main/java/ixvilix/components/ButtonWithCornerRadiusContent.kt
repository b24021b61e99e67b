/*
 * Packs a corner-radius button's click handler, step, label resource, colours, modifier and
 * enabled flag into an object that is itself a composable lambda.
 */
package ixvilix.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import ixvilix.api.StepType

/**
 * Holds the arguments fixed at construction, so the button can be passed wherever a composable
 * lambda without parameters is expected.
 */
internal class ButtonWithCornerRadiusContent(
    private val onClick: () -> Unit,
    private val step: StepType,
    private val labelResId: Int,
    private val textColor: Color,
    private val backgroundColor: Color,
    private val modifier: Modifier,
    private val enabled: Boolean
) : @Composable () -> Unit {

    /**
     * Each call hands the captured values positionally to ButtonWithCornerRadius, so every
     * invocation draws the same button.
     */
    @Composable
    override fun invoke(): Unit =
        ButtonWithCornerRadius(onClick, step, labelResId, textColor, backgroundColor, modifier, enabled)
}
