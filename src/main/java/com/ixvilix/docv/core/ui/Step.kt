package com.ixvilix.docv.core.ui

import kotlinx.serialization.Serializable
import ixvilix.api.StepStatus
import ixvilix.api.StepType

/**
 * A step of the verification workflow.
 */
@Serializable
internal class Step(

    /**
     * The id of the step.
     */
    public val id: String,

    /**
     * The kind of step.
     */
    public val type: StepType,

    /**
     * The current status of the step.
     */
    private var status: StepStatus,
) {
    /**
     * Status is compared too, so steps with the same id and type but different status are unequal.
     */
    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Step) return false

        if (this.id != other.id) return false
        if (this.type != other.type) return false
        if (this.status != other.status) return false

        return true
    }

    public override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + status.hashCode()
        return result
    }

    /**
     * A step is valid unless it is [NONE_STEP].
     */
    public fun isValid(): Boolean {
        // Checks identity, so a different Step with NONE_STEP's values still counts as valid.
        return this !== NONE_STEP
    }

    public override fun toString(): String {
        return "Step(id=$id, type=$type, status=$status)"
    }

    public companion object {
        /**
         * Shared sentinel for no step, with an empty id and NONE type.
         */
        public val NONE_STEP: Step = Step(id = "", type = StepType.NONE, status = StepStatus.NOT_STARTED)
    }

}
