/*
 * Wraps CameraPermissionDeniedScreen as composable content with a captured NavController. Each
 * invocation composes the screen again with that same controller, so navigation from it uses the
 * captured back stack.
 */
package ixvilix.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.navigation.NavController
import kotlin.Unit
import kotlin.jvm.functions.Function2

internal class CameraPermissionDeniedScreenContent(
    private val navController: NavController,
    private val changedFlags: Int
) : @Composable () -> Unit {
    /**
     * Reruns the denied-permission screen with the captured controller.
     */
    @Composable
    override fun invoke() {
        CameraPermissionDeniedScreen(
            navController
        )
    }
}
