/*
 * Reads and writes ClientRequest as a seven-element structure: codeVerifier, platform and five
 * device and SDK strings, all of them required. Only index 1, platform, goes through
 * ClientRequest.fieldSerializers; the other elements use string elements. Decoding tracks the
 * elements it reads in a bit mask, one bit per index, and throws MissingFieldException unless all
 * seven bits are set. Encoding writes every element in index order.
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
import kotlinx.serialization.internal.throwMissingFieldException

internal object VerifyRequestSerializer : GeneratedSerializer<ClientRequest> {
    /** This serializer, under the name the Java holders read it by. */
    @JvmField
    val instance: VerifyRequestSerializer = this

    /**
     * The order of elements here fixes the indices used by every decode and encode call below.
     * Adding or reordering elements means changing the index arguments, the bits and the
     * 0b01111111 mask together.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.ixvilix.docv.core.internal.api.APIContract.Auth.Verify.Request", this, 7).also {
        it.addElement("codeVerifier", false)
        it.addElement("platform", false)
        it.addElement("deviceModel", false)
        it.addElement("deviceManufacturer", false)
        it.addElement("deviceSoftware", false)
        it.addElement("deviceLocale", false)
        it.addElement("sdkVersion", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Index 1 uses the platform serializer from ClientRequest.fieldSerializers, and the other
        // six use the built-in String serializer.
        return arrayOf(String.serializer(), ClientRequest.fieldSerializers[1], String.serializer(), String.serializer(), String.serializer(), String.serializer(), String.serializer())
    }

    override fun deserialize(decoder: Decoder): ClientRequest {
        val desc = descriptor
        val compositeDecoder = decoder.beginStructure(desc)
        val childSerializers = ClientRequest.fieldSerializers

        var codeVerifier: String? = null
        var platform: DevicePlatform? = null
        var deviceModel: String? = null
        var deviceManufacturer: String? = null
        var deviceSoftware: String? = null
        var deviceLocale: String? = null
        var sdkVersion: String? = null
        // Bit n is set when element n is read, so reading index 3 sets 0b00001000.
        var bitMask0 = 0

        // In sequential mode all seven elements are read in declaration order, so the mask is set
        // to all seven bits at once.
        if (compositeDecoder.decodeSequentially()) {
            codeVerifier = compositeDecoder.decodeStringElement(desc, 0)
            platform = compositeDecoder.decodeSerializableElement(desc, 1, childSerializers[1], null)
            deviceModel = compositeDecoder.decodeStringElement(desc, 2)
            deviceManufacturer = compositeDecoder.decodeStringElement(desc, 3)
            deviceSoftware = compositeDecoder.decodeStringElement(desc, 4)
            deviceLocale = compositeDecoder.decodeStringElement(desc, 5)
            sdkVersion = compositeDecoder.decodeStringElement(desc, 6)

            // 0b01111111 is 127, one bit for each of indices 0 to 6.
            bitMask0 = 0b01111111
        } else {
            // Otherwise the decoder reports indices in any order until DECODE_DONE. Any index
            // outside 0..6 throws UnknownFieldException.
            loop@ while (true) {
                when (val index = compositeDecoder.decodeElementIndex(desc)) {
                    CompositeDecoder.DECODE_DONE -> break@loop

                    0 -> {
                        codeVerifier = compositeDecoder.decodeStringElement(desc, 0)
                        bitMask0 = bitMask0 or 0b00000001
                    }

                    1 -> {
                        // A repeated platform key is decoded with the earlier value passed in as
                        // the old value. Repeated string keys simply overwrite the earlier value.
                        platform = compositeDecoder.decodeSerializableElement(desc, 1, childSerializers[1], platform)
                        bitMask0 = bitMask0 or 0b00000010
                    }

                    2 -> {
                        deviceModel = compositeDecoder.decodeStringElement(desc, 2)
                        bitMask0 = bitMask0 or 0b00000100
                    }

                    3 -> {
                        deviceManufacturer = compositeDecoder.decodeStringElement(desc, 3)
                        bitMask0 = bitMask0 or 0b00001000
                    }

                    4 -> {
                        deviceSoftware = compositeDecoder.decodeStringElement(desc, 4)
                        bitMask0 = bitMask0 or 0b00010000
                    }
                    5 -> {
                        deviceLocale = compositeDecoder.decodeStringElement(desc, 5)
                        bitMask0 = bitMask0 or 0b00100000
                    }
                    6 -> {
                        sdkVersion = compositeDecoder.decodeStringElement(desc, 6)
                        bitMask0 = bitMask0 or 0b01000000
                    }

                    else -> throw UnknownFieldException(index)
                }
            }
        }
        compositeDecoder.endStructure(desc)
        // all seven fields are required
        if ((bitMask0 and 0b01111111) != 0b01111111) {
            // For example, if only codeVerifier and platform were read, the mask is 0b0000011.
            // Then 3 and 127 gives 3, not 127, so this throws with both masks and the descriptor.
            throwMissingFieldException(bitMask0, 0b01111111, desc)
        }
        // The mask check guarantees that each local was assigned before these assertions.
        return ClientRequest(codeVerifier!!, platform!!, deviceModel!!, deviceManufacturer!!, deviceSoftware!!, deviceLocale!!, sdkVersion!!)
    }

    override fun serialize(encoder: Encoder, value: ClientRequest) {
        val desc = descriptor
        val compositeEncoder = encoder.beginStructure(desc)
        val childSerializers = ClientRequest.fieldSerializers
        // Fields are written in descriptor index order, with the same serializers used for
        // decoding.
        compositeEncoder.encodeStringElement(desc, 0, value.codeVerifier)
        compositeEncoder.encodeSerializableElement(desc, 1, childSerializers[1], value.platform)
        compositeEncoder.encodeStringElement(desc, 2, value.deviceModel)
        compositeEncoder.encodeStringElement(desc, 3, value.deviceManufacturer)
        compositeEncoder.encodeStringElement(desc, 4, value.deviceSoftware)
        compositeEncoder.encodeStringElement(desc, 5, value.deviceLocale)
        compositeEncoder.encodeStringElement(desc, 6, value.sdkVersion)
        compositeEncoder.endStructure(desc)
    }
}
