/*
 * Reads and writes StatusRequest as a structure with one required element, "status", whose
 * serializer comes from StatusRequest.statusSerializers. Decoding takes either the sequential path
 * or an index loop and records each element it reads as a bit in a mask. It fails with
 * MissingFieldException if status never arrived. Encoding writes the one element.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package ixvilix.api

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

internal object StepUpdateRequestSerializer : GeneratedSerializer<StatusRequest> {
    /**
     * Sets the serial name and the single element "status" at index 0. The false argument marks
     * the element as not optional.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.ixvilix.docv.core.internal.api.APIContract.Step.Update.Request", this, 1).also {
        it.addElement("status", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(StatusRequest.statusSerializers[0])
    }

    override fun deserialize(decoder: Decoder): StatusRequest {
        val desc = descriptor

        val compositeDecoder = decoder.beginStructure(desc)
        val childSerializers = StatusRequest.statusSerializers

        var status: StepStatus? = null
        var bitMask0 = 0

        // When the decoder promises its elements in declaration order, index 0 is read directly
        // and no indices are requested.
        if (compositeDecoder.decodeSequentially()) {
            status = compositeDecoder.decodeSerializableElement(desc, 0, childSerializers[0], null)
            bitMask0 = 0b00000001
        } else {
            var decodeMore = true
            while (decodeMore) {
                // Any index other than 0 or DECODE_DONE throws UnknownFieldException.
                when (val index = compositeDecoder.decodeElementIndex(desc)) {
                    CompositeDecoder.DECODE_DONE -> decodeMore = false
                    0 -> {
                        // A repeated "status" key overwrites the earlier value, which is passed in
                        // as the old value.
                        status = compositeDecoder.decodeSerializableElement(desc, 0, childSerializers[0], status)
                        bitMask0 = bitMask0 or 0b00000001
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }

        compositeDecoder.endStructure(desc)
        // the status field is required
        if ((bitMask0 and 0b00000001) != 0b00000001) {
            throwMissingFieldException(bitMask0, 0b00000001, desc)
        }
        // The mask check above ensures that status has been assigned by this point.
        return StatusRequest(status!!)
    }

    override fun serialize(encoder: Encoder, value: StatusRequest) {
        val desc = descriptor
        val compositeEncoder = encoder.beginStructure(desc)
        val childSerializers = StatusRequest.statusSerializers
        compositeEncoder.encodeSerializableElement(desc, 0, childSerializers[0], value.status)
        compositeEncoder.endStructure(desc)
    }
}
