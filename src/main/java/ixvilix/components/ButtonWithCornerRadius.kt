/*
 * Builds the SDK's rounded, full-width primary button. The first overload does the work: it
 * resolves the label and its resource entry name, and wraps onClick in a remembered action keyed
 * on step, entry name and onClick. It then debounces that action in a remembered coroutine scope
 * and draws a flat Material button with theme colours and fixed disabled colours. The other
 * overloads only rename or reorder parameters and forward to it; one of them swaps the roles of
 * its two colour parameters.
 */
package ixvilix.components

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import com.ixvilix.docv.core.internal.patterns.debounce.debounce
import com.ixvilix.docv.sdk.R
import ixvilix.api.StepType
import ixvilix.theme.ThemePalette
import ixvilix.theme.IxvilixTheme

/**
 * textColor defaults to the theme's primaryButtonTextColor when one is set, else Palette02, and
 * backgroundColor defaults to the theme's primary button colour. Both defaults are evaluated on
 * every call that omits them.
 */
@Composable
fun ButtonWithCornerRadius(
    onClick: () -> Unit,
    step: StepType,
    @StringRes labelResId: Int,
    textColor: Color = IxvilixTheme.theme?.primaryButtonTextColor?.let {
        // parseColor throws IllegalArgumentException if the theme string cannot be parsed as a
        // colour.
        Color(android.graphics.Color.parseColor(it))
    } ?: ThemePalette.Palette02,
    backgroundColor: Color = IxvilixTheme.primaryButtonColor(),
    modifier: Modifier,
    enabled: Boolean = true
) {
    // This throws Resources.NotFoundException if labelResId is not a real resource. The entry
    // name, not the localized text, identifies the button in the click action.
    val resourceIdName = LocalContext.current.resources.getResourceEntryName(labelResId)
    // stringResource reads the text for the current configuration, so a locale change recomposes
    // with the new label.
    val stringResource = stringResource(id = labelResId)
    // The action is keyed on onClick as well, so a caller passing a fresh lambda on each
    // recomposition gets a new action each time.
    val clickAction = remember(step, resourceIdName, onClick) {
        // Remembered, so a stable onClick keeps one action instance across recompositions.
        RecordActionAndInvoke(step, resourceIdName, onClick)
    }
    // The scope is cancelled when the button leaves composition, which ends any coroutine the
    // debounce started in it.
    val coroutineScope = rememberCoroutineScope()
    // The debounced wrapper is rebuilt on every composition, but its coroutine scope is remembered
    // and lives as long as this composable.
    val debounceClick = clickAction.debounce(scope = coroutineScope)

    // Default and pressed elevation both use size_0, so pressing does not lift the button. The
    // disabled colours are fixed palette entries whatever the theme.
    Button(
        onClick = debounceClick,
        modifier = modifier
            .fillMaxWidth()
            .height(dimensionResource(id = R.dimen.button_height)),
        enabled = enabled,
        shape = RoundedCornerShape(dimensionResource(id = R.dimen.size_8)),
        elevation = ButtonDefaults.elevation(
            defaultElevation = dimensionResource(id = R.dimen.size_0),
            pressedElevation = dimensionResource(id = R.dimen.size_0)
        ),
        colors = ButtonDefaults.buttonColors(
            contentColor = textColor,
            backgroundColor = backgroundColor,
            disabledContentColor = ThemePalette.Palette12,
            disabledBackgroundColor = ThemePalette.Palette08
        ),
    ) {
        // Passing textColor here as well keeps the label matched to the enabled state.
        ButtonLabelContent(stringResource, enabled, textColor)(this)
    }
}

/**
 * The form the camera sheets use: [contentColor] fills the button and [backgroundColor] colours
 * its label, so a sheet passing only a fill gets the theme's label colour on it, and the outlined
 * buttons (a light fill with a border) pass a dark or primary label colour.
 */
@Composable
fun ButtonWithCornerRadius(
    @StringRes text: Int,
    stepType: StepType,
    modifier: Modifier,
    onClick: () -> Unit,
    contentColor: Color = IxvilixTheme.primaryButtonColor(),
    backgroundColor: Color = IxvilixTheme.theme?.primaryButtonTextColor?.let {
        Color(android.graphics.Color.parseColor(it))
    } ?: ThemePalette.Palette02,
) {
    // The names cross over here: textColor takes backgroundColor and the fill takes contentColor.
    // enabled is not exposed, so this form is always enabled.
    ButtonWithCornerRadius(
        onClick = onClick,
        step = stepType,
        labelResId = text,
        textColor = backgroundColor,
        backgroundColor = contentColor,
        modifier = modifier
    )
}

/** The themed button of a screen whose step is [buttonStyle]. */
@Composable
fun ButtonWithCornerRadius(
    buttonStyle: StepType,
    @StringRes buttonTextId: Int,
    onClick: () -> Unit,
    modifier: Modifier
) {
    // Forwards by name only; colours and enabled take the first overload's defaults.
    ButtonWithCornerRadius(onClick = onClick, step = buttonStyle, labelResId = buttonTextId, modifier = modifier)
}

/** The themed button for step [type], labelled [messageId]. */
@Composable
fun ButtonWithCornerRadius(
    onClick: () -> Unit,
    type: StepType,
    @StringRes messageId: Int,
    modifier: Modifier
) {
    // Same result as the overload above; only the order and names of the parameters differ.
    ButtonWithCornerRadius(onClick = onClick, step = type, labelResId = messageId, modifier = modifier)
}

/** The themed button for step [type], labelled [buttonText]. */
@Composable
fun ButtonWithCornerRadius(
    type: StepType,
    @StringRes buttonText: Int,
    modifier: Modifier,
    onClick: () -> Unit
) {
    // With onClick last, callers can pass the click as a trailing lambda.
    ButtonWithCornerRadius(onClick = onClick, step = type, labelResId = buttonText, modifier = modifier)
}

/** The themed button with its modifier passed as [surfaceModifier]. */
@Composable
fun ButtonWithCornerRadius(
    onClick: () -> Unit,
    step: StepType,
    @StringRes labelResId: Int,
    surfaceModifier: Modifier,
    enabled: Boolean = true
) {
    // surfaceModifier is just the modifier under another name, and enabled is passed through,
    // unlike in the other short forms.
    ButtonWithCornerRadius(onClick = onClick, step = step, labelResId = labelResId, modifier = surfaceModifier, enabled = enabled)
}
