/*
 * Exposes the granted and denied singletons typed as StateBase, the type a PermissionAction
 * receives. Either outcome can therefore be passed to the same handler.
 */
package ixvilix.permission

/**
 * What a permission request reports: GrantedState when the permission is granted,
 * DeniedState when the permission was refused.
 */
internal object PrerequisiteState {
    val GrantedState: StateBase = ixvilix.permission.GrantedState.INSTANCE
    val DeniedState: StateBase = ixvilix.permission.DeniedState.INSTANCE
}

/** Receives the outcome of a permission request. */
internal typealias PermissionAction = (StateBase) -> Unit
