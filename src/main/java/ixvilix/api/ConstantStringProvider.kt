/*
 * Function object that returns the string it was built with, on every call.
 */
package ixvilix.api

class ConstantStringProvider(private val value: String) : () -> String {
    override fun invoke(): String {
        return value
    }
}
