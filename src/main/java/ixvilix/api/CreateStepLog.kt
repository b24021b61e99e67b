/*
 * Supplies a log line naming the type of the step being created.
 */
package ixvilix.api

class CreateStepLog(
    private val step: TypeRequest
) : () -> String {
    override fun invoke(): String {
        return "API - Create Step: ${step.type.name}"
    }
}
