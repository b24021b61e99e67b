/*
 * A function object that returns the same string on every call.
 */
package ixvilix.api

class ConstantProvider(private val value: String) : () -> Any {
    override fun invoke(): Any {
        return value
    }
}
