/*
 * Hand-written kotlinx.serialization serializer for SelfieCaptureConfig with three elements: auto,
 * enabled and captureDelay. Decoding collects the values into locals and sets one bit per element
 * read, then passes the mask and values to the SelfieCaptureConfig constructor. Encoding always
 * writes auto and enabled, and writes captureDelay only when it is non-zero or when the format
 * asks for default values. Element indices 0 to 2 must agree across the descriptor, both decode
 * paths, encoding and childSerializers.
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
object SelfieCaptureSerializer : GeneratedSerializer<SelfieCaptureConfig> {
    /** This serializer, as Java callers name it. */
    @JvmField
    val instance: SelfieCaptureSerializer = this

    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("selfieCapture", this, 3).apply {
            addElement("auto", false)
            addElement("enabled", false)
            addElement("captureDelay", true)
        }
    override fun deserialize(decoder: Decoder): SelfieCaptureConfig {
        val compositeDecoder: CompositeDecoder = decoder.beginStructure(descriptor)
        var auto = false
        var enabled = false
        // These defaults stand for any element the input leaves out. The mask tells the
        // constructor which elements were actually read.
        var captureDelay = 0L
        // bit mask of the elements that were read
        var mask: Int
        if (compositeDecoder.decodeSequentially()) {
            auto = compositeDecoder.decodeBooleanElement(descriptor, 0)
            enabled = compositeDecoder.decodeBooleanElement(descriptor, 1)
            captureDelay = compositeDecoder.decodeLongElement(descriptor, 2)
            // 7 is binary 111: all three elements were read.
            mask = 7
        } else {
            mask = 0
            while (true) {
                // Elements may arrive in any order, and each sets its own bit: 1, 2 or 4. -1 ends
                // the loop and unknown indices throw. Example: input with only auto and enabled
                // gives mask 1 or 2 = 3, with captureDelay left at 0.
                when (val i: Int = compositeDecoder.decodeElementIndex(descriptor)) {
                    -1 -> break
                    0 -> {
                        auto = compositeDecoder.decodeBooleanElement(descriptor, i)
                        mask = mask or 1
                    }
                    1 -> {
                        enabled = compositeDecoder.decodeBooleanElement(descriptor, i)
                        mask = mask or 2
                    }
                    2 -> {
                        captureDelay = compositeDecoder.decodeLongElement(descriptor, i)
                        mask = mask or 4
                    }
                    else -> throw UnknownFieldException(i)
                }
            }
        }
        compositeDecoder.endStructure(descriptor)
        return SelfieCaptureConfig(mask, auto, enabled, captureDelay)
    }

    override fun serialize(encoder: Encoder, value: SelfieCaptureConfig) {
        val compositeEncoder: CompositeEncoder = encoder.beginStructure(descriptor)
        // auto and enabled are required elements, so they are written every time.
        compositeEncoder.encodeBooleanElement(descriptor, 0, value.auto)
        compositeEncoder.encodeBooleanElement(descriptor, 1, value.enabled)
        // Example: a captureDelay of 0 is omitted unless the format asks for defaults. Decoding
        // that input falls back to 0, with bit 4 clear.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 2) || value.captureDelay != 0L) {
            compositeEncoder.encodeLongElement(descriptor, 2, value.captureDelay)
        }
        compositeEncoder.endStructure(descriptor)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // The order matches the descriptor's element indices: Boolean, Boolean, Long.
        return arrayOf<KSerializer<*>>(Boolean.serializer(), Boolean.serializer(), Long.serializer())
    }
}
