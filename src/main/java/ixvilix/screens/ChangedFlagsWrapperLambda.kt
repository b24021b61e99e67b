package ixvilix.screens

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import kotlin.Unit
import kotlin.jvm.functions.Function2

/**
 * Reruns the preview's ScreenTitle with the captured flags. Setting bit 1 forces recomposition and
 * ignores the incoming changed value.
 */
internal class ChangedFlagsWrapperLambda(private val changedFlags: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) =
        PreviewContentPreview.ScreenTitle(composer, updateChangedFlags(changedFlags or 1))
}
