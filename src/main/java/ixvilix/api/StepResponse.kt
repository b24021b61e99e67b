package ixvilix.api

@kotlinx.serialization.Serializable data class StepResponse(public val stepId: kotlin.String, public val status: ixvilix.api.StepStatus) {
  public override fun toString(): kotlin.String {
    // The label reads "Response" rather than StepResponse, so logs show Response(stepId=…,
    // status=…).
    return "Response(stepId=$stepId, status=$status)"
  }
}
