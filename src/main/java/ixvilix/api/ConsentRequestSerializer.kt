/*
 * kotlinx.serialization serializer for ConsentRequest, a structure with one required Boolean
 * element named consent at index 0. serialize writes that single element inside a structure, and
 * deserialize reads it either sequentially or by index. Deserialization records which elements
 * arrived in a bit mask and passes it, together with the value, to the ConsentRequest(seen,
 * consent) constructor.
 */
package ixvilix.api

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object ConsentRequestSerializer : GeneratedSerializer<ConsentRequest> {

    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.ixvilix.docv.core.internal.api.APIContract.Audit.Consent.Request", ConsentRequestSerializer, 1).apply {
            addElement("consent", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(Boolean.serializer())

    override fun serialize(encoder: Encoder, value: ConsentRequest) {
        encoder.beginStructure(descriptor).run {
            encodeBooleanElement(descriptor, 0, value.consent)
            endStructure(descriptor)
        }
    }

    override fun deserialize(decoder: Decoder): ConsentRequest {
        var consent: Boolean
        // Bit mask of the elements that were read
        var seen: Int
        decoder.beginStructure(descriptor).run {
            // Sequential decoding means the format supplies every element in index order, so the
            // one element is read directly and marked as seen with mask 1.
            if (decodeSequentially()) {
                consent = decodeBooleanElement(descriptor, 0)
                seen = 1
            } else {
                consent = false
                seen = 0
                while (true) {
                    // Otherwise elements arrive by index until DECODE_DONE: any index other than 0
                    // throws UnknownFieldException, and input without consent leaves seen at 0 and
                    // consent false.
                    when (val i = decodeElementIndex(descriptor)) {
                        CompositeDecoder.DECODE_DONE -> break
                        0 -> {
                            consent = decodeBooleanElement(descriptor, 0)
                            seen = seen or 1
                        }
                        else -> throw UnknownFieldException(i)
                    }
                }
            }
            endStructure(descriptor)
        }

        return ConsentRequest(seen, consent)
    }
}
