package ixvilix.screens

// Callback that does nothing.
internal object NoOpLambda : () -> Unit {
    /**
     * A single shared instance, so callers do not allocate a fresh empty lambda.
     */
    override fun invoke() {
    }
}
