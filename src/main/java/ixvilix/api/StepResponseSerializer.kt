/*
 * Decodes and encodes StepResponse as a two-element structure: a string stepId at index 0 and a
 * StepStatus at index 1, handled by StepResponse.serializers[1]. When the decoder allows
 * sequential access, decoding reads both elements in order. Otherwise it loops over element
 * indices in any order and records each one it reads as a bit in seen. Both paths end at a bit
 * check that rejects any object missing a field before the constructor runs.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package ixvilix.api

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException

object StepResponseSerializer : GeneratedSerializer<StepResponse> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.ixvilix.docv.core.internal.api.APIContract.Step" + ".Response", this, 2)
            .apply {
                addElement("stepId", false)
                addElement("status", false)
            }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer, StepResponse.serializers[1])

    override fun deserialize(decoder: Decoder): StepResponse {
        val beginStructure = decoder.beginStructure(descriptor)
        val serializers = StepResponse.serializers

        var stepId: String?
        var status: StepStatus?
        var seen: Int
        // Sequential mode reads both indices in order with no index lookup, so seen is set to 3
        // directly.
        if (beginStructure.decodeSequentially()) {
            stepId = beginStructure.decodeStringElement(descriptor, 0)
            status = beginStructure.decodeSerializableElement(
                descriptor, 1, serializers[1], null,
            ) as StepStatus
            seen = 3
        } else {
            var decodedStepId: String? = null
            var decodedStatus: StepStatus? = null
            var reading = true
            // Bit 1 marks stepId and bit 2 marks status.
            seen = 0
            while (reading) {
                val decodeElementIndex = beginStructure.decodeElementIndex(descriptor)
                // Any index other than DECODE_DONE, 0 or 1 stops decoding with
                // UnknownFieldException.
                when (decodeElementIndex) {
                    CompositeDecoder.DECODE_DONE -> reading = false
                    0 -> {
                        decodedStepId = beginStructure.decodeStringElement(descriptor, 0)
                        seen = seen or 1
                    }

                    1 -> {
                        // The status already held is passed as the previous value, so a repeated
                        // status key decodes with it as the old value, while a repeated stepId
                        // simply overwrites.
                        decodedStatus = beginStructure.decodeSerializableElement(
                            descriptor, 1, serializers[1], decodedStatus,
                        ) as StepStatus
                        seen = seen or 2
                    }

                    else -> throw UnknownFieldException(decodeElementIndex)
                }
            }
            stepId = decodedStepId
            status = decodedStatus
        }
        // The structure is closed before the field check, so a missing field is reported only
        // after the whole object has been consumed.
        beginStructure.endStructure(descriptor)
        // Both fields are required.
        if (3 != (seen and 3)) {
            // With only stepId present, seen is 1, and 1 and 3 is 1, not 3, so this throws.
            throwMissingFieldException(seen, 3, descriptor)
        }
        // The bit check guarantees both were assigned, so these non-null assertions hold.
        return StepResponse(stepId!!, status!!)
    }

    override fun serialize(encoder: Encoder, value: StepResponse) {
        val beginStructure = encoder.beginStructure(descriptor)
        beginStructure.encodeStringElement(descriptor, 0, value.stepId)
        // Both elements are always written, in index order, with no skipping of defaults.
        beginStructure.encodeSerializableElement(descriptor, 1, StepResponse.serializers[1], value.status)
        beginStructure.endStructure(descriptor)
    }
}
