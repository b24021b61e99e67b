/*
 * Packages ScreenTitle as a class usable wherever a parameterless composable lambda is expected.
 */
package ixvilix.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import kotlin.Unit
import kotlin.jvm.functions.Function2

/**
 * Reruns the ready-to-submit screen title.
 */
internal class ChangedFlagsWrapperLambda(private val changedFlags: Int) : @Composable () -> Unit {
    @Composable
    override fun invoke() =
        ScreenTitle()
}
