package ixvilix.screens

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.navigation.NavController

internal class CameraDeniedBodyContent(private val navController: NavController) : Function3<PaddingValues, Composer, Int, Unit> {
    @Composable
    override fun invoke(paddingValues: PaddingValues, composer: Composer, changed: Int) {

        // Body slot for the camera-denied scaffold; scaffold padding is not passed to the view.
        CameraPermissionDeniedView(navController = navController)
    }
}
