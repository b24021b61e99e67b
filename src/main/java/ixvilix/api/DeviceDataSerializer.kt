/*
 * kotlinx.serialization serializer for DeviceData with two String elements, sdkVersion at index 0
 * and platform at index 1, both marked required. serialize writes them in index order. deserialize
 * collects them into nullable locals plus a bit mask, with 1 for sdkVersion and 2 for platform,
 * and hands all three to the DeviceData(seen, sdkVersion, platform) constructor.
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
object DeviceDataSerializer : GeneratedSerializer<DeviceData> {

    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.ixvilix.docv.core.internal.api.APIContract.FeatureConfig.DeviceData", DeviceDataSerializer, 2).apply {
            // The second argument is isOptional; false marks the element as required in the
            // descriptor.
            addElement("sdkVersion", false)
            addElement("platform", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer(), String.serializer())

    override fun serialize(encoder: Encoder, value: DeviceData) {
        encoder.beginStructure(descriptor).run {
            encodeStringElement(descriptor, 0, value.sdkVersion)
            encodeStringElement(descriptor, 1, value.platform)
            endStructure(descriptor)
        }
    }

    override fun deserialize(decoder: Decoder): DeviceData {
        var sdkVersion: String? = null
        var platform: String? = null
        // Bit mask of the elements that were read
        var seen = 0
        decoder.beginStructure(descriptor).run {
            if (decodeSequentially()) {
                sdkVersion = decodeStringElement(descriptor, 0)
                platform   = decodeStringElement(descriptor, 1)
                // 3 is 1 or 2, since both elements are read whenever the format decodes
                // sequentially.
                seen = 3
            } else {
                // In indexed decoding the elements may come in any order, and a repeated index
                // overwrites the earlier value. For example, input with only platform ends with
                // seen = 2 and sdkVersion null.
                while (true) {
                    when (val i = decodeElementIndex(descriptor)) {
                        CompositeDecoder.DECODE_DONE -> break
                        0 -> {
                            sdkVersion = decodeStringElement(descriptor, 0)
                            seen = seen or 1
                        }
                        1 -> {
                            platform = decodeStringElement(descriptor, 1)
                            seen = seen or 2
                        }
                        else -> throw UnknownFieldException(i)
                    }
                }
            }
            endStructure(descriptor)
        }

        return DeviceData(seen, sdkVersion, platform)
    }
}
