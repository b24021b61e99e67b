/*
 * Wraps a fixed string as a supplier returning it on every call.
 */
package ixvilix.api

class StringSupplier(val value: String) : () -> String {
    override fun invoke(): String {
        return value
    }

}
