/*
 * Reads and writes PassportCapture as a structure of three elements: the booleans auto and
 * enabled, then the long captureDelay. The descriptor is built once in the object's initializer,
 * and deserialize, serialize and childSerializers all address elements by the indexes 0, 1 and 2
 * in that order. Decoding records which elements it saw in a mask and hands that mask to
 * PassportCapture's constructor along with the values. Encoding always writes auto and enabled,
 * but it may skip captureDelay when that value is 0.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package ixvilix.api

import kotlinx.serialization.encoding.CompositeDecoder

object PassportCaptureSerializer : kotlinx.serialization.internal.GeneratedSerializer<PassportCapture> {
    /** This serializer, as Java callers name it. */
    @JvmField
    val instance: PassportCaptureSerializer = this

    public final override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor

    /**
     * The third constructor argument is the element count, and the addElement flag marks
     * captureDelay as the one optional element.
     */
    init {
      val serialDesc = kotlinx.serialization.internal.PluginGeneratedSerialDescriptor("passportCapture", this, 3)
      serialDesc.addElement("auto", false)
      serialDesc.addElement("enabled", false)
      serialDesc.addElement("captureDelay", true)
      descriptor = serialDesc
    }

    public final override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder): ixvilix.api.PassportCapture {
      var auto: kotlin.Boolean
      var enabled: kotlin.Boolean
      var captureDelay: kotlin.Long
      var seen: kotlin.Int
      val serialDesc = descriptor
      var input = decoder.beginStructure(serialDesc)
      // When the format reads elements in declaration order, all three are decoded directly and
      // the mask gets all three bits.
      if (input.decodeSequentially()) {
         auto = input.decodeBooleanElement(serialDesc, 0)
         enabled = input.decodeBooleanElement(serialDesc, 1)
         captureDelay = input.decodeLongElement(serialDesc, 2)
         seen = 7
      } else {
         // These are placeholders: an element that never arrives keeps this value, and its bit
         // stays clear.
         auto = false
         enabled = false
         captureDelay = 0L
         // seen is a presence mask: bit 1 auto, bit 2 enabled, bit 4 captureDelay. It is passed
         // to PassportCapture first.
         seen = 0
         var done = false
         while (!done) {
            // Elements may come in any order or repeat, and a repeat overwrites the value and sets
            // the same bit again; an index outside 0..2 throws UnknownFieldException.
            val index = input.decodeElementIndex(serialDesc)
            when (index) {
                CompositeDecoder.DECODE_DONE -> {
                  done = true
                }
                0 -> {
                  auto = input.decodeBooleanElement(serialDesc, 0)
                  seen = seen or 1
                }
                1 -> {
                  enabled = input.decodeBooleanElement(serialDesc, 1)
                  seen = seen or 2
                }
                2 -> {
                  captureDelay = input.decodeLongElement(serialDesc, 2)
                  seen = seen or 4
                }
                else -> throw kotlinx.serialization.UnknownFieldException(index)
            }
         }
      }
      // Runs after either branch, once every element has been read.
      input.endStructure(serialDesc)
      return ixvilix.api.PassportCapture(seen, auto, enabled, captureDelay)
    }

    public final override fun serialize(encoder: kotlinx.serialization.encoding.Encoder, value: ixvilix.api.PassportCapture): kotlin.Unit {
      val serialDesc = descriptor
      var output = encoder.beginStructure(serialDesc)
      output.encodeBooleanElement(serialDesc, 0, value.auto)
      output.encodeBooleanElement(serialDesc, 1, value.enabled)
      // captureDelay is written if the format asks for defaults or if the value is not 0; under
      // encodeDefaults false, 0 is skipped while 1500 is written.
      if (output.shouldEncodeElementDefault(serialDesc, 2) || value.captureDelay != 0L) {
         output.encodeLongElement(serialDesc, 2, value.captureDelay)
      }
      output.endStructure(serialDesc)
    }

    /**
     * Serializers for each element index, in the same order as the descriptor.
     */
    public open override fun childSerializers(): kotlin.Array<kotlinx.serialization.KSerializer<*>> {
      return arrayOf(
          kotlinx.serialization.internal.BooleanSerializer,
          kotlinx.serialization.internal.BooleanSerializer,
          kotlinx.serialization.internal.LongSerializer
       )
    }
}
