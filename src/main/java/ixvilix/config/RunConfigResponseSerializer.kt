/*
 * Hand-written kotlinx serializer that converts a ConfigResponse to and from a structure holding a
 * string configId and a list of Configuration pairs. The descriptor fixes the element indices, and
 * childSerializers, serialize and deserialize all follow that same index order. Decoding uses
 * either the format's sequential path or an indexed loop, and records which elements it has seen
 * in a bitmask. It then rejects input where either element is missing.
 */
package ixvilix.config

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object RunConfigResponseSerializer : GeneratedSerializer<ConfigResponse> {
    /**
     * One list serializer is shared by the descriptor, childSerializers and both directions, so
     * element 1 is handled the same way everywhere.
     */
    private val configurationsSerializer: KSerializer<List<Configuration>> =
        ListSerializer(Configuration.serializer())

    /**
     * Element order sets the indices: configId is 0 and configurations is 1.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.ixvilix.docv.core.internal.api.contracts.RunConfigContract.Response") {
            element<String>("configId", isOptional = false)
            element("configurations", configurationsSerializer.descriptor, isOptional = false)
        }

    /**
     * Array order must match the descriptor indices.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            String.serializer(),
            configurationsSerializer
        )
    }

    override fun deserialize(decoder: Decoder): ConfigResponse {
        var desc: SerialDescriptor = this.descriptor
        val input: CompositeDecoder = decoder.beginStructure(desc)
        var configId: String? = null
        var configurations: List<Configuration>? = null
        var reading: Boolean = true
        var seen: Int = 0
        var index: Int = 0
        // When the format promises elements in declared order, both are read directly and the mask
        // is set to 3 because both are present.
        if (input.decodeSequentially()) {
            configId = input.decodeStringElement(desc, 0)
            configurations = input.decodeSerializableElement(desc, 1, configurationsSerializer, null)
            seen = 3
        } else {
            while (reading) {
                // A return value of -1 marks the end of the structure.
                index = input.decodeElementIndex(desc)
                when (index) {
                    -1 -> reading = false
                    0 -> {
                        configId = input.decodeStringElement(desc, 0)
                        // Bit 1 marks configId and bit 2 marks configurations. For example, input
                        // with only configId leaves seen at 1, and 1 and 3 is 1, so the
                        // missing-field error is raised.
                        seen = seen or 1
                    }
                    1 -> {
                        // The list decoded so far is passed as the previous value, so a repeated
                        // key is decoded against it.
                        configurations = input.decodeSerializableElement(desc, 1, configurationsSerializer, configurations)
                        seen = seen or 2
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        input.endStructure(desc)
        // Both elements are required.
        if (3 != (seen and 3)) {
            throwMissingFieldException(seen, 3, desc)
        }
        // Each mask bit is set only after its value is assigned, so passing the check means both
        // non-null assertions hold.
        return ConfigResponse(configId!!, configurations!!)
    }

    override fun serialize(encoder: Encoder, value: ConfigResponse) {
        var desc: SerialDescriptor = descriptor
        val output: CompositeEncoder = encoder.beginStructure(desc)
        // Writes element 0 and then element 1, matching the descriptor order.
        output.encodeStringElement(desc, 0, value.configId)
        output.encodeSerializableElement(desc, 1, configurationsSerializer, value.configurations)
        output.endStructure(desc)
    }
}
