/*
 * Serializes ClientInfoRequest by hand as five required string elements: locale, source,
 * deviceModel, deviceManufacturer and deviceSoftware. serialize always writes all five in index
 * order. deserialize reads them either in order or by index, tracks each one read in a bit mask,
 * and throws if any is absent. Element indices must agree across serialize, deserialize,
 * descriptor and childSerializers.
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
object TransactionRequestSerializer : GeneratedSerializer<ClientInfoRequest> {
    override fun serialize(encoder: Encoder, value: ClientInfoRequest) {
        val compositeOutput = encoder.beginStructure(descriptor)
        // No element is optional, so each string is written even when empty.
        compositeOutput.encodeStringElement(descriptor, 0, value.locale)
        compositeOutput.encodeStringElement(descriptor, 1, value.source)
        compositeOutput.encodeStringElement(descriptor, 2, value.deviceModel)
        compositeOutput.encodeStringElement(descriptor, 3, value.deviceManufacturer)
        compositeOutput.encodeStringElement(descriptor, 4, value.deviceSoftware)
        compositeOutput.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): ClientInfoRequest {
        // Bits 0x1 through 0x10 mark locale, source, deviceModel, deviceManufacturer and
        // deviceSoftware as read, in that order.
        var bitMask0 = 0
        var locale: String? = null
        var source: String? = null
        var deviceModel: String? = null
        var deviceManufacturer: String? = null
        var deviceSoftware: String? = null
        val compositeInput = decoder.beginStructure(descriptor)
        // When the decoder promises every element in declared order, all five strings are read
        // directly and every bit is set.
        if (compositeInput.decodeSequentially()) {
            locale = compositeInput.decodeStringElement(descriptor, 0)
            bitMask0 = bitMask0 or 0x00000001
            source = compositeInput.decodeStringElement(descriptor, 1)
            bitMask0 = bitMask0 or 0x00000002
            deviceModel = compositeInput.decodeStringElement(descriptor, 2)
            bitMask0 = bitMask0 or 0x00000004
            deviceManufacturer = compositeInput.decodeStringElement(descriptor, 3)
            bitMask0 = bitMask0 or 0x00000008
            deviceSoftware = compositeInput.decodeStringElement(descriptor, 4)
            bitMask0 = bitMask0 or 0x00000010
        } else {
            while (true) {
                // Returns the next element index present in the input, or -1 at the end. Any index
                // above 4 throws UnknownFieldException.
                val index = compositeInput.decodeElementIndex(descriptor)
                when {
                    index == -1 -> break
                    index == 0 -> {
                        // A key that appears twice is simply overwritten by its later value; its
                        // bit is already set.
                        locale = compositeInput.decodeStringElement(descriptor, 0)
                        bitMask0 = bitMask0 or 0x00000001
                    }
                    index == 1 -> {
                        source = compositeInput.decodeStringElement(descriptor, 1)
                        bitMask0 = bitMask0 or 0x00000002
                    }
                    index == 2 -> {
                        deviceModel = compositeInput.decodeStringElement(descriptor, 2)
                        bitMask0 = bitMask0 or 0x00000004
                    }
                    index == 3 -> {
                        deviceManufacturer = compositeInput.decodeStringElement(descriptor, 3)
                        bitMask0 = bitMask0 or 0x00000008
                    }
                    index == 4 -> {
                        deviceSoftware = compositeInput.decodeStringElement(descriptor, 4)
                        bitMask0 = bitMask0 or 0x00000010
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        compositeInput.endStructure(descriptor)
        // All five fields are required
        if ((bitMask0 and 0x0000001f) != 0x0000001f) {
            // Example: input without deviceSoftware gives mask 0x0F. Since 0x0F and 0x1F is 0x0F,
            // not 0x1F, bit 0x10 identifies deviceSoftware as missing.
            throwMissingFieldException(bitMask0, 0x0000001f, descriptor)
        }
        // Every variable's bit is set only after it is assigned, so the full mask guarantees each
        // !! has a value.
        return ClientInfoRequest(
            locale!!, source!!, deviceModel!!, deviceManufacturer!!,
            deviceSoftware!!
        )
    }

    /**
     * The serial name is the fixed APIContract string, and no element is marked optional, so
     * formats must supply all five.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.ixvilix.docv.core.internal.api.APIContract.Transaction.Request") {
        element("locale", String.serializer().descriptor)
        element("source", String.serializer().descriptor)
        element("deviceModel", String.serializer().descriptor)
        element("deviceManufacturer", String.serializer().descriptor)
        element("deviceSoftware", String.serializer().descriptor)
    }

    /**
     * Matches the descriptor's element order: five string serializers.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf<KSerializer<*>>(
        String.serializer(), String.serializer(), String.serializer(),
        String.serializer(), String.serializer()
    )
}
