/*
 * Converts RequestMetadata to and from a one-element structure. Its single required element,
 * metadata, is a string-to-string map handled by the serializer at index 0 of
 * RequestMetadata.serializers. Encoding writes that element between beginStructure and
 * endStructure. Decoding reads it directly in sequential mode or through an index loop that
 * records its presence in a bit mask, and fails if it never appeared.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package ixvilix.api

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

internal object MetadataRequestSerializer : GeneratedSerializer<RequestMetadata> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.ixvilix.docv.core.internal.api.APIContract.Step.Metadata.Request",
            this,
            1
        ).apply {
            addElement("metadata", false)
        }

    override fun serialize(encoder: Encoder, value: RequestMetadata) {
        val composite = encoder.beginStructure(descriptor)
        val typeSerial0: KSerializer<Any?> = (RequestMetadata.serializers)[0]
        composite.encodeSerializableElement(descriptor, 0, typeSerial0, value.metadata)
        composite.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): RequestMetadata {
        val composite = decoder.beginStructure(descriptor)
        val returnValue: RequestMetadata
        var metadata: Any? = null
        // Sequential decoders supply elements in order, so the one element is read straight away.
        if (composite.decodeSequentially()) {
            val typeSerial0: KSerializer<Any?> = (RequestMetadata.serializers)[0]
            metadata = composite.decodeSerializableElement(descriptor, 0, typeSerial0, null)
            returnValue = RequestMetadata(metadata as Map<String, String>)
        } else {
            var flag = true
            var index = 0
            var mask = 0
            while (flag) {
                // Index 0 is the only known element; -1 ends the loop and any other index throws
                // UnknownFieldException.
                index = composite.decodeElementIndex(descriptor)
                when (index) {
                    -1 -> {
                        flag = false
                    }
                    0 -> {
                        val typeSerial0_: KSerializer<Any?> = (RequestMetadata.serializers)[0]
                        // Passing the earlier map as the old value lets a repeated metadata key
                        // reach the serializer along with what was already read.
                        metadata = composite.decodeSerializableElement(descriptor, 0, typeSerial0_, metadata)
                        mask = mask or 1
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
            // "metadata" is required
            if ((mask and 1) != 1) {
                // An empty structure leaves mask at 0 and fails here, while an empty map under
                // metadata still sets bit 1 and passes.
                throwMissingFieldException(mask, 1, descriptor)
            }
            returnValue = RequestMetadata(metadata as Map<String, String>)
        }
        composite.endStructure(descriptor)
        return returnValue
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf((RequestMetadata.serializers)[0])
    }
}
