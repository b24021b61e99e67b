/*
 * Wraps one error text, fixed at construction, as a no-argument supplier of type () -> Any.
 */
package ixvilix.api

class FeatureConfigErrorMessage(
    private val value: String
) : () -> Any {
    /**
     * The string is returned unchanged, only typed as Any.
     */
    override fun invoke(): Any {
        return value
    }
}
