/*
 * Holds UI flags in a ViewModel so they outlive configuration changes: a request signal exposed
 * read-only as a StateFlow, plus two Compose states for demo and web-view modes.
 */
package com.ixvilix.app.view.viewModel

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class CameraPermissionViewModel : ViewModel() {
    private val _performPermissionAction: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val performPermissionAction: StateFlow<Boolean> =
        _performPermissionAction.asStateFlow()

    /**
     * StateFlow drops a value equal to the current one, so setting true twice emits once.
     */
    fun setPerformPermissionAction(request: Boolean) {
        _performPermissionAction.value = request
    }


    val isDemoMode: MutableState<Boolean> = mutableStateOf(false)
    val isWebViewMode: MutableState<Boolean> = mutableStateOf(false)
}
