/*
 * Function object that returns the fixed label "Request Session" on every call.
 */
package ixvilix.api

object RequestSessionLabel : () -> String {
    override fun invoke(): String {
        return "Request Session"
    }
}
