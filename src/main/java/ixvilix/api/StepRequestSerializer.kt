/*
 * Serializes and deserializes TypeRequest as a structure with one required element, type, whose
 * values are StepType. Encoding writes the type through StepType's serializer at index 0. Decoding
 * reads it either sequentially, when the format allows, or by looping over element indices until
 * DECODE_DONE. It records which fields it has seen in a bit mask and passes it, with the possibly
 * null type, to TypeRequest's two-argument constructor.
 */
@file:OptIn(InternalSerializationApi::class)

package ixvilix.api

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object StepRequestSerializer : GeneratedSerializer<TypeRequest> {
    /**
     * The serial name is fixed; the count of 1 must match the single addElement call below.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.ixvilix.docv.core.internal.api.APIContract.Step.Request",
        this,
        1
    ).apply {
        addElement("type", false)
    }

    override fun serialize(encoder: Encoder, value: TypeRequest) {
        val output = encoder.beginStructure(descriptor)
        // The encoded form of the step type comes entirely from StepType's own serializer.
        output.encodeSerializableElement(descriptor, 0, StepType.serializer(), value.type)
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): TypeRequest {
        var typeRequest: StepType? = null
        // Bit mask of the fields seen; bit 0 is set once "type" is decoded.
        var seen = 0
        val input = decoder.beginStructure(descriptor)
        if (input.decodeSequentially()) {
            // The current value, null here, is passed as the previous value that the element
            // serializer may build on.
            typeRequest = input.decodeSerializableElement(descriptor, 0, StepType.serializer(), typeRequest)
            seen = seen or 1
        } else {
            var finished = false
            while (!finished) {
                when (val index = input.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> finished = true
                    0 -> {
                        // If a format repeats the type key, each occurrence is decoded again and
                        // the last one is kept.
                        typeRequest = input.decodeSerializableElement(descriptor, 0, StepType.serializer(), typeRequest)
                        seen = seen or 1
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        input.endStructure(descriptor)
        // An input lacking type gives TypeRequest(0, null); with it, TypeRequest(1, the decoded
        // type).
        return TypeRequest(seen, typeRequest)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(StepType.serializer())
    }
}
