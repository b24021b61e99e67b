package ixvilix.screens

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import kotlin.Unit
import kotlin.jvm.functions.Function2

/**
 * Reruns ScreenTitle with the captured flags. Setting bit 1 forces recomposition. The incoming
 * changed value is ignored.
 */
internal class ChangedFlagsLambda(private val changedFlags: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) =
        PreviewContent.ScreenTitle(composer, updateChangedFlags(changedFlags or 1))
}
