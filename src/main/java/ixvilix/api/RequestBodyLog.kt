/*
 * Supplies a log line with the Request built from both values.
 */
package ixvilix.api

class RequestBodyLog(
    private val shortcode: String,
    private val codeChallenge: String
) : () -> String {
    override fun invoke(): String {
        return "Body: ${Request(shortcode, codeChallenge)}"
    }
}
