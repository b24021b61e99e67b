/*
 * Serializes ConfigResponse by hand as five elements: configId, deviceData, configurations, d2mSms
 * and postCaptureConfig. serialize writes them in index order and may skip the last two when they
 * match their disabled defaults. deserialize reads elements either in order or by index, records
 * each one seen in a bit mask, and rejects input that lacks any of the first three. The
 * configurations element relies on ConfigResponse.serializers[2] in serialize, deserialize,
 * descriptor and childSerializers alike. All four must therefore keep the same element indices.
 */
package ixvilix.api

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object FeatureConfigResponseSerializer : GeneratedSerializer<ConfigResponse> {
    override fun serialize(encoder: Encoder, value: ConfigResponse) {
        val compositeOutput = encoder.beginStructure(descriptor)
        // Entry 2 of the class's serializer array is cast to a list serializer so it can encode
        // value.configurations.
        @Suppress("UNCHECKED_CAST")
        val configurationsSerializer = ConfigResponse.serializers[2] as KSerializer<List<*>>
        compositeOutput.encodeStringElement(descriptor, 0, value.configId)
        compositeOutput.encodeSerializableElement(
            descriptor, 1,
            DeviceDataSerializer, value.deviceData
        )
        compositeOutput.encodeSerializableElement(
            descriptor, 2,
            configurationsSerializer, value.configurations
        )
        // d2mSms is written only if the encoder asks for defaults or the value is not equal to
        // D2mSmsConfig(false). For example, D2mSmsConfig(true) is always written. A skipped value
        // comes back as the same default in deserialize.
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 3)
            || value.d2mSms != D2mSmsConfig(false)
        ) compositeOutput.encodeSerializableElement(
            descriptor, 3,
            D2mSmsConfigSerializer, value.d2mSms
        )
        // Same rule as for element 3, with PostCaptureConfig(false) as the value that may be
        // omitted.
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 4)
            || value.postCaptureConfig != PostCaptureConfig(false)
        ) compositeOutput.encodeSerializableElement(
            descriptor, 4,
            PostCaptureConfigSerializer, value.postCaptureConfig
        )
        compositeOutput.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): ConfigResponse {
        // Bit n is set once element n is read: 0x1 configId, 0x2 deviceData, 0x4 configurations,
        // 0x8 d2mSms, 0x10 postCaptureConfig.
        var bitMask0 = 0
        var configId: String? = null
        var deviceData: DeviceData? = null
        var configurations: List<*>? = null
        var d2mSms: D2mSmsConfig? = null
        var postCaptureConfig: PostCaptureConfig? = null
        val compositeInput = decoder.beginStructure(descriptor)
        @Suppress("UNCHECKED_CAST")
        val configurationsSerializer = ConfigResponse.serializers[2] as KSerializer<List<*>>
        // When the decoder reports that it will supply every element in declared order, all five
        // are read directly and every bit is set.
        if (compositeInput.decodeSequentially()) {
            configId = compositeInput.decodeStringElement(descriptor, 0)
            bitMask0 = bitMask0 or 0x00000001
            deviceData = compositeInput.decodeSerializableElement(
                descriptor, 1, DeviceDataSerializer
            )
            bitMask0 = bitMask0 or 0x00000002
            configurations = compositeInput.decodeSerializableElement(
                descriptor, 2,
                configurationsSerializer
            )
            bitMask0 = bitMask0 or 0x00000004
            d2mSms = compositeInput.decodeSerializableElement(
                descriptor, 3, D2mSmsConfigSerializer
            )
            bitMask0 = bitMask0 or 0x00000008
            postCaptureConfig = compositeInput.decodeSerializableElement(
                descriptor, 4, PostCaptureConfigSerializer
            )
            bitMask0 = bitMask0 or 0x00000010
        } else {
            while (true) {
                // Yields the index of the next element present in the input, or -1 when the
                // structure is exhausted. Any other index throws UnknownFieldException.
                val index = compositeInput.decodeElementIndex(descriptor)
                when {
                    index == -1 -> break
                    index == 0 -> {
                        configId = compositeInput.decodeStringElement(descriptor, 0)
                        bitMask0 = bitMask0 or 0x00000001
                    }
                    index == 1 -> {
                        // The previously decoded value is passed in, so a repeated key is handed
                        // to the format together with the earlier result.
                        deviceData = compositeInput.decodeSerializableElement(
                            descriptor, 1,
                            DeviceDataSerializer, deviceData
                        )
                        bitMask0 = bitMask0 or 0x00000002
                    }
                    index == 2 -> {
                        configurations = compositeInput.decodeSerializableElement(
                            descriptor, 2,
                            configurationsSerializer, configurations
                        )
                        bitMask0 = bitMask0 or 0x00000004
                    }
                    index == 3 -> {
                        d2mSms = compositeInput.decodeSerializableElement(
                            descriptor, 3,
                            D2mSmsConfigSerializer, d2mSms
                        )
                        bitMask0 = bitMask0 or 0x00000008
                    }
                    index == 4 -> {
                        postCaptureConfig = compositeInput.decodeSerializableElement(
                            descriptor, 4,
                            PostCaptureConfigSerializer, postCaptureConfig
                        )
                        bitMask0 = bitMask0 or 0x00000010
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        compositeInput.endStructure(descriptor)
        // configId, deviceData and configurations are required; the other two fall back to their defaults
        if ((bitMask0 and 0x00000007) != 0x00000007) {
            // Example: input with only configId and configurations gives mask 0x5. Since 0x5 and
            // 0x7 is 0x5, not 0x7, deviceData is reported as the missing field.
            throwMissingFieldException(bitMask0, 0x00000007, descriptor)
        }
        // Each required variable is assigned before its bit is set, so the !! here follow from the
        // mask check. The configurations list is cast unchecked to List<FeatureConfig>.
        return ConfigResponse(
            configId!!, deviceData!!, configurations!! as List<FeatureConfig>,
            d2mSms ?: D2mSmsConfig(false), postCaptureConfig ?: PostCaptureConfig(false)
        )
    }

    /**
     * The serial name is the fixed APIContract string, not the Kotlin class name. The last two
     * elements are marked optional, matching the defaults filled in by deserialize.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.ixvilix.docv.core.internal.api.APIContract.FeatureConfig.Response") {
        element("configId", String.serializer().descriptor)
        element("deviceData", DeviceDataSerializer.descriptor)
        element("configurations", ConfigResponse.serializers[2].descriptor)
        element("d2mSms", D2mSmsConfigSerializer.descriptor, isOptional = true)
        element("postCaptureConfig", PostCaptureConfigSerializer.descriptor, isOptional = true)
    }

    /**
     * Returns the same serializers as the descriptor, in the same element order.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf<KSerializer<*>>(
        String.serializer(), DeviceDataSerializer,
        ConfigResponse.serializers[2], D2mSmsConfigSerializer, PostCaptureConfigSerializer
    )
}
