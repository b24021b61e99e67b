package ixvilix.screens

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.navigation.NavController
import kotlin.Unit
import kotlin.jvm.functions.Function2

internal class NavHostLambda(
    private val navController: NavController,
    private val changedFlags: Int
) : Function2<Composer, Int, Unit> {
    /**
     * Reruns the denied-permission screen with the captured controller and saved flags. Setting
     * bit 1 forces recomposition, and the incoming changed value is ignored.
     */
    override fun invoke(composer: Composer, changed: Int) {
        CameraPermissionDeniedScreens.CameraPermissionDeniedScreen(
            navController,
            composer,
            updateChangedFlags(changedFlags or 1)
        )
    }
}
