package ixvilix.components

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import com.ixvilix.docv.sdk.R

/**
 * Composable content that can be passed wherever a composable lambda is expected. It draws a 16
 * by 16 close icon.
 */
object CloseIconComposable : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Icon(
            painter = painterResource(id = R.drawable.ic_close_icon),
            modifier = Modifier.width(
                dimensionResource(id = R.dimen.size_16)
            ).height(
                dimensionResource(id = R.dimen.size_16)
            ),
            contentDescription = "Close drop down"
        )
    }

}
