/*
 * A hand-written kotlinx.serialization serializer for BoundingBox, which has four required Int
 * elements: left, top, width and height. The descriptor fixes the element order, and both
 * serialize and deserialize address elements by those indices. Deserialization accepts input in
 * declared order or in any order. A bit mask records which elements arrived, and an exception is
 * thrown unless all four were present.
 */
package ixvilix.model

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Serializer for [BoundingBox].
 */
@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
public object BoundingBoxSerializer
    : GeneratedSerializer<BoundingBox> {
    // The serial name is the fixed string given here, not one derived from this class's package.
    // The element count of 4 must match the addElement calls below.
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.ixvilix.docv.core.internal.recognition.model.BoundingBox",
        this,
        4
    ).apply {
        // The order of addElement calls sets the indices: left 0, top 1, width 2, height 3. The
        // false argument marks each element as required, not optional.
        addElement("left", false)
        addElement("top", false)
        addElement("width", false)
        addElement("height", false)
    }

    // All four Ints are written inside one structure in index order 0 to 3, and none is ever
    // skipped.
    override fun serialize(encoder: Encoder, value: BoundingBox) {
        val serializer = descriptor
        encoder.encodeStructure(serializer) {
            encodeIntElement(serializer, 0, value.left)
            encodeIntElement(serializer, 1, value.top)
            encodeIntElement(serializer, 2, value.width)
            encodeIntElement(serializer, 3, value.height)
        }
    }

    override fun deserialize(decoder: Decoder): BoundingBox {
        val serializer = descriptor
        val composite = decoder.beginStructure(serializer)

        // Collect parsed values into variables
        var left = 0
        // These zeros are only placeholders. If an element is absent, the mask check throws before
        // they reach the constructor.
        var top = 0
        var width = 0
        var height = 0
        // Bit mask of the elements that were read
        var mask = 0

        // A decoder returns true here when it guarantees every element in declared order. The four
        // reads then run directly, and mask becomes 15 (binary 1111), meaning all present.
        if (composite.decodeSequentially()) {
            left = composite.decodeIntElement(serializer, 0)
            top = composite.decodeIntElement(serializer, 1)
            width = composite.decodeIntElement(serializer, 2)
            height = composite.decodeIntElement(serializer, 3)
            mask = 15
        } else {
            var flag = true

            // Loop over the structure while there are elements
            while (flag) {
                // The decoder yields element indices in the order the input holds them. Each case
                // sets bit 1 shl index. If a key repeats, the later value overwrites the earlier
                // and the bit stays set.
                when (val index = composite.decodeElementIndex(serializer)) {
                    0 -> {
                        left = composite.decodeIntElement(serializer, 0)
                        // Example: input containing only top and left leaves mask as 2 or 1, which
                        // is 3.
                        mask = mask or 1
                    }
                    1 -> {
                        top = composite.decodeIntElement(serializer, 1)
                        mask = mask or 2
                    }
                    2 -> {
                        width = composite.decodeIntElement(serializer, 2)
                        mask = mask or 4
                    }
                    3 -> {
                        height = composite.decodeIntElement(serializer, 3)
                        mask = mask or 8
                    }
                    // DECODE_DONE ends the loop once the decoder has no more elements.
                    CompositeDecoder.DECODE_DONE -> flag = false
                    // Unknown element
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // The structure is closed before validation, so the decoder finishes consuming it even
        // when an exception follows.
        composite.endStructure(serializer)

        // All four properties are required
        if (mask != 15) {
            // The missing elements are those whose bits are clear. Example: mask 3 reports width
            // and height as missing.
            throwMissingFieldException(mask, 15, serializer)
        }
        return BoundingBox(
            left,
            top,
            width,
            height
        )
    }

    // One Int serializer per element, in the same index order as the descriptor.
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(Int.serializer(), Int.serializer(), Int.serializer(), Int.serializer())
}
