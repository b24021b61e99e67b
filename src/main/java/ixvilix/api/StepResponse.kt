/*
 * A serializable step result that pairs a step id with its status; toString prints a short form.
 */
package ixvilix.api

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer

@kotlinx.serialization.Serializable data class StepResponse(public val stepId: kotlin.String, public val status: ixvilix.api.StepStatus) {
  /**
   * The array casts each element serializer to KSerializer<Any?>: index 0 is for stepId and index
   * 1 is for status.
   */
  public companion object {
    /** The serializers of the two elements, by element index. */
    @Suppress("UNCHECKED_CAST")
    public val serializers: Array<KSerializer<Any?>> =
      arrayOf(String.serializer(), StepStatus.serializer()) as Array<KSerializer<Any?>>
  }

  public override fun toString(): kotlin.String {
    return "Response(stepId=$stepId, status=$status)"
  }
}
