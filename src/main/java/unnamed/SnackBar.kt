/*
 * Draws a dismissible snackbar whose visibility is a MutableState that the caller owns and shares.
 * Because the composable reads isVisible.value, a write from either side triggers recomposition. A
 * true value shows the snackbar; the Dismiss button's false removes it.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Snackbar
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import com.ixvilix.app.view.theme.ixvilixTypography
import com.ixvilix.docv.app.R

/**
 * While isVisible is true, shows the message and the session id in a snackbar at the bottom of the
 * screen; its dismiss action sets isVisible back to false.
 */
@Composable
fun showSnackBar(isVisible: MutableState<Boolean>, message: String, sessionId: String) {
    // When the flag is false, nothing at all is emitted, so the full-screen box takes no space.
    if (isVisible.value) {
        // The box fills the screen, inset by size_16, so BottomCenter alignment puts the snackbar
        // just above the bottom edge.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(dimensionResource(id = R.dimen.size_16)),
            contentAlignment = Alignment.BottomCenter
        ) {
            // UI tests find the snackbar through this tag.
            Snackbar(
                modifier = Modifier.testTag("Snackbar"),
                action = {
                    TextButton(onClick = { isVisible.value = false }) {
                        Text(text = stringResource(id = R.string.dismiss))
                    }
                }
            ) {
                // The message comes first and the session id goes on a second line after a fixed
                // label.
                Text(text = "$message\nSession ID: $sessionId", style = ixvilixTypography.body2)
            }
        }
    }
}
