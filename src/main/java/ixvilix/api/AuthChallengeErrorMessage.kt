/*
 * Builds an error string by putting a fixed label before the stored message.
 */
package ixvilix.api

class AuthChallengeErrorMessage(private val message: String) : () -> String {
    override operator fun invoke(): String = "Auth Challenge Error: $message"
}
