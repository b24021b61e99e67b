package ixvilix.screens

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import ixvilix.capture.ThemedSessionState

internal class ScreenRecomposeLambda2(private val repository: ThemedSessionState, private val changed: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changedFlags: Int) {
        // Restart block that reruns ErrorScreenComponent with the saved flags, setting the low bit
        // so it executes again.
        ErrorScreenComponent(repository, composer, updateChangedFlags(changed or 1))
    }
}
