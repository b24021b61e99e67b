package ixvilix.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/**
 * Slot that shows the error screen with its default arguments only.
 */
internal class ErrorScreenDefault : Function2<Composer, Int, Unit> {
    @Composable
    override fun invoke(composer: Composer, changed: Int) {

        ErrorScreen()
    }
}
