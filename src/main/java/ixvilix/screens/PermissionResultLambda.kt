package ixvilix.screens

import ixvilix.capture.InstructionViewModel
import ixvilix.permission.EmptyState
import ixvilix.permission.NoneState
import ixvilix.permission.StateBase

class PermissionResultLambda(val viewModel: InstructionViewModel) : Function1<StateBase, Unit> {
    override fun invoke(permissionAction: StateBase) {
        // NoneState reports true and EmptyState reports false; any other StateBase reports
        // nothing.
        when (permissionAction) {
            is NoneState -> {
                viewModel.onPermissionResult(true)
            }
            is EmptyState -> {
                viewModel.onPermissionResult(false)
            }
        }
    }
}
