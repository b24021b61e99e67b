/*
 * Turns a permission state into a boolean result for the instruction view model, which never sees
 * the state object itself.
 */
package ixvilix.screens

import ixvilix.capture.InstructionViewModel
import ixvilix.permission.DeniedState
import ixvilix.permission.GrantedState
import ixvilix.permission.StateBase

/**
 * Each invocation calls onPermissionResult at most once, and never for a state that is neither
 * granted nor denied.
 */
class PermissionResultLambda(val viewModel: InstructionViewModel) : Function1<StateBase, Unit> {
    override fun invoke(permissionAction: StateBase) {
        // GrantedState reports true and DeniedState reports false; any other StateBase reports
        // nothing.
        when (permissionAction) {
            is GrantedState -> {
                viewModel.onPermissionResult(true)
            }
            is DeniedState -> {
                viewModel.onPermissionResult(false)
            }
        }
    }
}
