/*
 * Callback that launches ErrorScreenNavigator in a new MainScope on each call, so the navigation
 * and the flag reset run on the main dispatcher.
 */
package ixvilix.components

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

internal class LaunchErrorNavigation(private val navController: NavController, private val state: MutableState<Boolean>) : Function0<Unit> {
    override fun invoke() {
        MainScope().launch {
            ErrorScreenNavigator(navController, state)
        }
    }
}
