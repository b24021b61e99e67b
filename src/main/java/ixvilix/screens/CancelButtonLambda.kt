/*
 * Draws the centred, themed cancel label used as content inside a row, packaged as a stateless
 * composable lambda with one shared instance.
 */
package ixvilix.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.ixvilix.docv.sdk.R
import ixvilix.components.TextItem
import ixvilix.theme.AppTypographyHolder
import ixvilix.theme.ThemePalette

class CancelButtonLambda : @Composable (RowScope) -> Unit {
    /**
     * The RowScope argument matches the row-content lambda type but is not used. The text fills
     * the row width and centres itself.
     */
    @Composable
    override fun invoke(scope: RowScope) {
        TextItem(
            text = stringResource(id = R.string.CANCEL_BUTTON),
            style = AppTypographyHolder.TYPOGRAPHY.body1,
            color = ThemePalette.Palette17,
            textAlign = TextAlign.Center,
            modifier = Modifier.fillMaxWidth().wrapContentHeight().wrapContentWidth().testTag("Cancel button"),
        )
    }

    companion object {
        /**
         * Exposed as a static field so Java callers can read it. One shared instance works because
         * the class holds no state.
         */
        @JvmField
        val instance = CancelButtonLambda()
    }
}
