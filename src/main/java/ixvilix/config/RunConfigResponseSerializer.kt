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
    private val configurationsSerializer: KSerializer<List<Configuration>> =
        ListSerializer(Configuration.serializer())

    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.ixvilix.docv.core.internal.api.contracts.RunConfigContract.Response") {
            element<String>("configId", isOptional = false)
            element("configurations", configurationsSerializer.descriptor, isOptional = false)
        }

    /**
     * The order must match the descriptor: index 0 is configId, index 1 is configurations.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            String.serializer(),
            configurationsSerializer
        )
    }

    override fun deserialize(decoder: Decoder): ConfigResponse {
        var cd: SerialDescriptor = this.descriptor
        val cb: CompositeDecoder = decoder.beginStructure(cd)
        var cObj1: String? = null
        var cObj2: List<Configuration>? = null
        var cv: Boolean = true
        var cl: Int = 0
        var cnt: Int = 0
        // Sequential decoding reads both elements by index in order, so both are marked present.
        if (cb.decodeSequentially()) {
            cObj1 = cb.decodeStringElement(cd, 0)
            cObj2 = cb.decodeSerializableElement(cd, 1, configurationsSerializer, null)
            cl = 3
        } else {
            while (cv) {
                // An index of -1 marks the end of the structure.
                cnt = cb.decodeElementIndex(cd)
                when (cnt) {
                    -1 -> cv = false
                    0 -> {
                        cObj1 = cb.decodeStringElement(cd, 0)
                        // Bit 1 records configId and bit 2 records configurations; 3 means both
                        // were read.
                        cl = cl or 1
                    }
                    1 -> {
                        // A repeated key gets the earlier list as its previous value.
                        cObj2 = cb.decodeSerializableElement(cd, 1, configurationsSerializer, cObj2)
                        cl = cl or 2
                    }
                    else -> throw UnknownFieldException(cnt)
                }
            }
        }
        cb.endStructure(cd)
        // Both elements are required.
        if (3 != (cl and 3)) {
            // For example, input with only configId gives 1, so configurations is reported
            // missing.
            throwMissingFieldException(cl, 3, cd)
        }
        // Both values are non-null once the mask check passes.
        return ConfigResponse(cObj1!!, cObj2!!)
    }

    override fun serialize(encoder: Encoder, value: ConfigResponse) {
        var cd: SerialDescriptor = descriptor
        val cb: CompositeEncoder = encoder.beginStructure(cd)
        cb.encodeStringElement(cd, 0, value.configId)
        cb.encodeSerializableElement(cd, 1, configurationsSerializer, value.configurations)
        cb.endStructure(cd)
    }
}
