/*
 * Supplier that always returns the fixed text "Request Submit".
 */
package ixvilix.api

internal object RequestSubmitLambda: () -> String {
    override fun invoke() = "Request Submit"
}
