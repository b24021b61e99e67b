/*
 * Produces a fixed message text saying an API request failed.
 */
package ixvilix.api

class RequestFailedMessage: () -> String {
    override fun invoke(): String = "IxvilixAPI: Request failed"
}
