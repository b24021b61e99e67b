/*
 * Builds, on each call, an enum serializer for StepStatus over all its constants, under one fixed
 * serial name.
 */
package ixvilix.api

object StepStatusSerializer : kotlin.Function0<kotlinx.serialization.KSerializer<ixvilix.api.StepStatus>> {
  public open operator override fun invoke(): kotlinx.serialization.KSerializer<ixvilix.api.StepStatus> {
    return kotlinx.serialization.internal.createSimpleEnumSerializer<ixvilix.api.StepStatus>(serialName = "com.ixvilix.docv.core.internal.api.APIContract.Step.Status", values = ixvilix.api.StepStatus.values())
   }
}
