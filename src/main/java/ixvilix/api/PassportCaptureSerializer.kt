@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package ixvilix.api

import kotlinx.serialization.encoding.CompositeDecoder

/**
 * Element indices 0 auto, 1 enabled, 2 captureDelay must match the indices used in deserialize,
 * serialize and childSerializers.
 */
object PassportCaptureSerializer : kotlinx.serialization.internal.GeneratedSerializer<PassportCapture> {
    /** This serializer, as Java callers name it. */
    @JvmField
    val instance: PassportCaptureSerializer = this

    public final override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor

    init {
      val serialDesc = kotlinx.serialization.internal.PluginGeneratedSerialDescriptor("passportCapture", this, 3)
      serialDesc.addElement("auto", false)
      serialDesc.addElement("enabled", false)
      // Only captureDelay is optional, so it may be missing from input and can be left out of
      // output.
      serialDesc.addElement("captureDelay", true)
      descriptor = serialDesc
    }

    public final override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder): ixvilix.api.PassportCapture {
      var local0: kotlin.Boolean
      var local1: kotlin.Boolean
      var local2: kotlin.Long
      var local3: kotlin.Int
      val serialDesc = descriptor
      var input = decoder.beginStructure(serialDesc)
      if (input.decodeSequentially()) {
         local0 = input.decodeBooleanElement(serialDesc, 0)
         local1 = input.decodeBooleanElement(serialDesc, 1)
         local2 = input.decodeLongElement(serialDesc, 2)
         // Sequential decoding reads every element, so all presence bits are set: 1 or 2 or 4
         // gives 7.
         local3 = 7
      } else {
         local0 = false
         local1 = false
         local2 = 0L
         // local3 is a presence mask: bit 1 auto, bit 2 enabled, bit 4 captureDelay. It is passed
         // to PassportCapture first.
         local3 = 0
         var done0 = false
         while (!done0) {
            val index = input.decodeElementIndex(serialDesc)
            // Any index other than 0 to 2 or DECODE_DONE throws UnknownFieldException.
            when (index) {
                CompositeDecoder.DECODE_DONE -> {
                  done0 = true
                }
                0 -> {
                  local0 = input.decodeBooleanElement(serialDesc, 0)
                  local3 = local3 or 1
                }
                1 -> {
                  local1 = input.decodeBooleanElement(serialDesc, 1)
                  local3 = local3 or 2
                }
                2 -> {
                  local2 = input.decodeLongElement(serialDesc, 2)
                  local3 = local3 or 4
                }
                else -> throw kotlinx.serialization.UnknownFieldException(index)
            }
         }
      }
      input.endStructure(serialDesc)
      return ixvilix.api.PassportCapture(local3, local0, local1, local2)
    }

    public final override fun serialize(encoder: kotlinx.serialization.encoding.Encoder, value: ixvilix.api.PassportCapture): kotlin.Unit {
      val serialDesc = descriptor
      var output = encoder.beginStructure(serialDesc)
      output.encodeBooleanElement(serialDesc, 0, value.auto)
      output.encodeBooleanElement(serialDesc, 1, value.enabled)
      // A captureDelay of 0 is skipped unless the format asks to encode defaults.
      if (output.shouldEncodeElementDefault(serialDesc, 2) || value.captureDelay != 0L) {
         output.encodeLongElement(serialDesc, 2, value.captureDelay)
      }
      output.endStructure(serialDesc)
    }

    /**
     * This order must follow the descriptor indices.
     */
    public open override fun childSerializers(): kotlin.Array<kotlinx.serialization.KSerializer<*>> {
      val tmp0 = kotlinx.serialization.internal.BooleanSerializer
      val tmp1 = kotlinx.serialization.internal.BooleanSerializer
      val tmp2 = kotlinx.serialization.internal.LongSerializer
      return arrayOf(
          tmp0,
          tmp1,
          tmp2
       )
    }
}
