/*
 * Builds log text saying a step of this type is missing from stepQueue and will be created.
 */
package com.ixvilix.docv.core.internal.patterns.queue

import ixvilix.api.StepType

class StepFallbackLog(private val type: StepType) : () -> String {
    override fun invoke(): String =
        "Cannot find Step: $type on the stepQueue, fallback to creating the step."
}
