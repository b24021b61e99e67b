/*
 * Reads and writes the transaction submit response as a structure with one required string
 * element, transactionId, in the pattern of a plugin-generated serializer. Decoding has two paths.
 * If the format decodes sequentially, it reads element 0 directly. Otherwise it loops over element
 * indexes until done and rejects any unknown index. The element mask and the decoded value are
 * then handed together to the Response constructor.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package ixvilix.api

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object TransactionSubmitResponseSerializer : GeneratedSerializer<Response> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.ixvilix.docv.core.internal.api.APIContract.Transaction.Submit.Response", this, 1).also {
            // The false flag marks transactionId as not optional, so the descriptor lists it as
            // required.
            it.addElement("transactionId", false)
        }

    override fun deserialize(decoder: Decoder): Response {
        var transactionId: String? = null
        // bit mask of the decoded elements, checked by the Response constructor
        var seenMask = 0
        val composite = decoder.beginStructure(descriptor)
        // In sequential mode the one element is read without an index lookup, so the mask is set
        // to 1 outright.
        if (composite.decodeSequentially()) {
            transactionId = composite.decodeStringElement(descriptor, 0)
            seenMask = 1
        } else {
            var reading = true
            while (reading) {
                val index = composite.decodeElementIndex(descriptor)
                when (index) {
                    CompositeDecoder.DECODE_DONE -> {
                        reading = false
                    }
                    0 -> {
                        transactionId = composite.decodeStringElement(descriptor, 0)
                        seenMask = seenMask or 1
                    }
                    else -> {
                        // Any index other than 0, such as 1, fails at once instead of being
                        // skipped.
                        throw UnknownFieldException(index)
                    }
                }
            }
        }
        composite.endStructure(descriptor)
        // If the field never appeared, the mask stays 0 and transactionId stays null when passed
        // on.
        return Response(seenMask, transactionId)
    }

    override fun serialize(encoder: Encoder, value: Response) {
        val composite = encoder.beginStructure(descriptor)
        // Writes only element 0, which matches the single entry in the descriptor.
        composite.encodeStringElement(descriptor, 0, value.transactionId)
        composite.endStructure(descriptor)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            String.serializer(),
        )
    }
}
