/*
 * Converts PostCaptureConfig to and from a structure with one optional boolean element. Decoding
 * records in a one-bit mask whether the element appeared, and passes that mask to the constructor
 * together with the value, which defaults to false. Encoding omits the element when it is false,
 * unless the format asks for defaults.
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

object PostCaptureConfigSerializer : GeneratedSerializer<PostCaptureConfig> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.ixvilix.docv.core.internal.api.APIContract.FeatureConfig.PostCaptureConfig",
            this,
            1
        ).apply {
            // True marks the element optional, so input without it still decodes, with the value
            // false and mask 0.
            addElement("postCaptureGlobalEnabled", true)
        }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(Boolean.serializer())

    override fun deserialize(decoder: Decoder): PostCaptureConfig {
        val descriptor: SerialDescriptor = this.descriptor
        val input = decoder.beginStructure(descriptor)
        var postCaptureGlobalEnabled = false
        // Bit mask of the elements read from the input
        var seenMask = 1
        // Sequential decoding reads element 0 unconditionally, so the starting mask of 1 stays as
        // it is.
        if (input.decodeSequentially()) {
            postCaptureGlobalEnabled = input.decodeBooleanElement(descriptor, 0)
        } else {
            // The mask is cleared here so the bit is set only when index 0 actually appears; for
            // example, an empty object yields mask 0.
            seenMask = 0
            var reading = true
            while (reading) {
                when (val index = input.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> reading = false
                    0 -> {
                        postCaptureGlobalEnabled = input.decodeBooleanElement(descriptor, 0)
                        seenMask = seenMask or 1
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        input.endStructure(descriptor)
        return PostCaptureConfig(seenMask, postCaptureGlobalEnabled)
    }

    /**
     * With a format that encodes defaults, shouldEncodeElementDefault returns true and false is
     * written too; otherwise a false value gives an empty structure.
     */
    override fun serialize(encoder: Encoder, value: PostCaptureConfig) {
        val descriptor: SerialDescriptor = this.descriptor
        val output = encoder.beginStructure(descriptor)
        // The element is optional and only written when it differs from its default of false
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.postCaptureGlobalEnabled) {
            output.encodeBooleanElement(descriptor, 0, value.postCaptureGlobalEnabled)
        }
        output
            .endStructure(descriptor)
    }
}
