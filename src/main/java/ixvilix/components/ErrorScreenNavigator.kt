/*
 * Navigates to the "error_screen" route first, then sets the given loading flag to false.
 */
package ixvilix.components

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController

internal suspend fun ErrorScreenNavigator(navController: NavController, loadingState: MutableState<Boolean>) {
    navController.navigate("error_screen")
    loadingState.value = false
}
