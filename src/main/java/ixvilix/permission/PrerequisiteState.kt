package ixvilix.permission

/**
 * What a permission request reports: NoneState when nothing stands in the way (granted),
 * EmptyState when the permission was refused.
 */
internal object PrerequisiteState {
    val NoneState: StateBase = ixvilix.permission.NoneState.INSTANCE
    val EmptyState: StateBase = ixvilix.permission.EmptyState.INSTANCE
}

/** Receives the outcome of a permission request. */
internal typealias PermissionAction = (StateBase) -> Unit
