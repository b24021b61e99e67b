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
    val stringResource = stringResource(id = labelResId)
    // The action is keyed on onClick as well, so a caller passing a fresh lambda on each
    // recomposition gets a new action each time.
    val clickAction = remember(step, resourceIdName, onClick) {
        ButtonClickAction(step, resourceIdName, onClick)
    }
    val coroutineScope = rememberCoroutineScope()
    // The debounced wrapper is rebuilt on every composition, but its coroutine scope is remembered
    // and lives as long as this composable.
    val debounceClick = clickAction.debounce(coroutineScope = coroutineScope)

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
