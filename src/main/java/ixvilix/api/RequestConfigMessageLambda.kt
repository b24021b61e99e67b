/*
 * Singleton supplier of the fixed log text for a configuration request.
 */
package ixvilix.api

object RequestConfigMessageLambda: () -> String {
    override fun invoke(): String {
        return "Request config"
    }
}
