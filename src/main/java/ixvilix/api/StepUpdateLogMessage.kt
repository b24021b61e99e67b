/*
 * Lazily builds a log line that names a step and its requested status.
 */
package ixvilix.api

internal class StepUpdateLogMessage(
    private val stepName: String,
    private val request: StatusRequest
) : () -> String {
    override fun invoke(): String = "API - Update Step: $stepName to ${request.status.name}"
}
