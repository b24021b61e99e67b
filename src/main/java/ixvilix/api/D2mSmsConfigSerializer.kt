/*
 * Hand-written kotlinx.serialization serializer for D2mSmsConfig, which has one optional boolean
 * element, enabled. Decoding fills a local value and a bit mask recording whether the element was
 * present, then passes both to the D2mSmsConfig constructor. Encoding writes enabled only when it
 * is true or when the format asks for default values.
 */
package ixvilix.api

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object D2mSmsConfigSerializer : GeneratedSerializer<D2mSmsConfig> {
    /** This serializer, as Java callers name it. */
    @JvmField
    val instance: D2mSmsConfigSerializer = this

    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.ixvilix.docv.core.internal.api.APIContract.FeatureConfig.D2mSmsConfig",
            this,
            1
        ).apply {
            // true marks the element optional, so input without enabled decodes without error.
            addElement("enabled", true)
        }
    override fun deserialize(decoder: Decoder): D2mSmsConfig {
        val compositeDecoder: CompositeDecoder = decoder.beginStructure(descriptor)
        // Stays false when the input has no enabled element; the mask then stays 0.
        var enabled = false
        // bit mask of the elements that were read
        var mask: Int
        // In sequential mode the format promises every element in index order, so element 0 is
        // read directly and bit 1 is set.
        if (compositeDecoder.decodeSequentially()) {
            enabled = compositeDecoder.decodeBooleanElement(descriptor, 0)
            mask = 1
        } else {
            mask = 0
            while (true) {
                // -1 is CompositeDecoder.DECODE_DONE and ends the loop. Any index other than 0
                // throws UnknownFieldException.
                when (val i: Int = compositeDecoder.decodeElementIndex(descriptor)) {
                    -1 -> break
                    0 -> {
                        enabled = compositeDecoder.decodeBooleanElement(descriptor, i)
                        mask = mask or 1
                    }
                    else -> throw UnknownFieldException(i)
                }
            }
        }
        // The structure must be closed before returning, so the decoder can check or consume what
        // follows it.
        compositeDecoder.endStructure(descriptor)
        return D2mSmsConfig(mask, enabled)
    }

    override fun serialize(encoder: Encoder, value: D2mSmsConfig) {
        val compositeEncoder: CompositeEncoder = encoder.beginStructure(descriptor)
        // Example: enabled=false with defaults not requested writes an empty structure. Decoding
        // that gives mask 0 and enabled false, the same value.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || value.enabled) {
            compositeEncoder.encodeBooleanElement(descriptor, 0, value.enabled)
        }
        compositeEncoder.endStructure(descriptor)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf<KSerializer<*>>(Boolean.serializer())
    }
}
