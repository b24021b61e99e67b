/*
 * Supplies InstructionViewModel instances built with a navigation controller and a selfie flag,
 * which a no-argument constructor could not receive.
 */
package ixvilix.screens

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import ixvilix.capture.InstructionViewModel

class NavViewModelFactory(
    private val navController: NavController,
    private val isSelfie: Boolean,
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is ignored and the cast is unchecked, so only InstructionViewModel or a
        // supertype may be requested.
        @Suppress("UNCHECKED_CAST")
        return InstructionViewModel(
            navController = navController,
            isSelfie = isSelfie,
        ) as T
    }
}
