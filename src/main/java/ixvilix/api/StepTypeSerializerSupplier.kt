/*
 * Builds a new enum serializer for StepType on each call, mapping constants by their names in
 * values() order.
 */
package ixvilix.api

import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.createSimpleEnumSerializer

object StepTypeSerializerSupplier : () -> KSerializer<StepType> {
    override fun invoke(): KSerializer<StepType> {
        return createSimpleEnumSerializer(
            "com.ixvilix.docv.core.internal.api.APIContract.Step.Type",
            StepType.values()
        )
    }

}
