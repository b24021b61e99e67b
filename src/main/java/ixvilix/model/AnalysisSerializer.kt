// Uses the plugin's internal descriptor and primitive serializers directly, as generated code does.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(InternalSerializationApi::class)

package ixvilix.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Both methods handle the same four elements in descriptor order: barcode, face, mrz and
 * isBlurred, at indexes 0 to 3. Adding, removing or reordering an element means changing the
 * descriptor, childSerializers, deserialize and serialize together.
 */
public object AnalysisSerializer : GeneratedSerializer<Analysis> {
     /**
      * Registers this object with a count of 4. Each addElement call takes the next index, which
      * the decode and encode calls below rely on, and the false argument marks the element as not
      * optional.
      */
     override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.ixvilix.docv.core.internal.recognition.model.Analysis", this, 4).apply {
        addElement("barcode", false)
        addElement("face", false)
        addElement("mrz", false)
        addElement("isBlurred", false)
    }

     override fun childSerializers(): Array<KSerializer<*>> {
        val serializers = Analysis.childSerializers
        // Entries follow descriptor indexes: the first three come from Analysis.childSerializers,
        // while index 3 uses the built-in BooleanSerializer directly.
        return arrayOf(serializers[0], serializers[1], serializers[2], BooleanSerializer)
    }

     override fun deserialize(decoder: Decoder): Analysis {
        val composite = decoder.beginStructure(descriptor)
        val localChildSerializers = Analysis.childSerializers
        var localBarcode: ixvilix.model.AnalysisResult? = null
        var localFace: ixvilix.model.AnalysisResult? = null
        var localMrz: ixvilix.model.AnalysisResult? = null
        // Each local keeps its start value, null or false, when the input never supplies that
        // element.
        var localIsBlurred = false
        // Bit mask of the elements that were read
        var seen = 0
        // When the decoder reports sequential decoding, every element arrives in index order, so
        // each is read once without asking for indexes. The mask is then set to 15, binary 1111,
        // meaning all four were seen.
        if (composite.decodeSequentially()) {
            localBarcode = composite.decodeSerializableElement(descriptor, 0, localChildSerializers[0], localBarcode) as ixvilix.model.AnalysisResult
            localFace = composite.decodeSerializableElement(descriptor, 1, localChildSerializers[1], localFace) as ixvilix.model.AnalysisResult
            localMrz = composite.decodeSerializableElement(descriptor, 2, localChildSerializers[2], localMrz) as ixvilix.model.AnalysisResult
            localIsBlurred = composite.decodeBooleanElement(descriptor, 3)
            seen = 15
        } else {
            var done = false
            while(!done) {
                // Otherwise the decoder names each element by index. The loop ends on DECODE_DONE,
                // and a repeated index overwrites the earlier value, which is passed in as the
                // previous value.
                val index = composite.decodeElementIndex(descriptor)
                // Any index outside 0 to 3 reaches the else branch and throws
                // UnknownFieldException instead of being skipped.
                when(index) {
                    CompositeDecoder.DECODE_DONE -> done = true
                    0 -> {
                        localBarcode = composite.decodeSerializableElement(descriptor, 0, localChildSerializers[0], localBarcode) as ixvilix.model.AnalysisResult
                        // Each index sets bit 1 shl index, e.g. face (1) sets 2 and isBlurred (3)
                        // sets 8; reading only barcode and mrz leaves the mask at 1 + 4 = 5.
                        seen = seen or 1
                    }
                    1 -> {
                        localFace = composite.decodeSerializableElement(descriptor, 1, localChildSerializers[1], localFace) as ixvilix.model.AnalysisResult
                        seen = seen or 2
                    }
                    2 -> {
                        localMrz = composite.decodeSerializableElement(descriptor, 2, localChildSerializers[2], localMrz) as ixvilix.model.AnalysisResult
                        seen = seen or 4
                    }
                    3 -> {
                        localIsBlurred = composite.decodeBooleanElement(descriptor, 3)
                        seen = seen or 8
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // endStructure runs after the last element is read and before the object is built.
        composite.endStructure(descriptor)
        // The mask is passed first, so the Analysis constructor receives which elements were
        // actually present along with the decoded values.
        return Analysis(seen, localBarcode, localFace, localMrz, localIsBlurred)
    }

     override fun serialize(encoder: Encoder, value: Analysis) {
        val composite = encoder.beginStructure(descriptor)
        val localChildSerializers = Analysis.childSerializers
        // Every call writes all four elements in index order, casting each companion serializer to
        // the AnalysisResult type it is expected to handle.
        composite.encodeSerializableElement(descriptor, 0, localChildSerializers[0] as KSerializer<ixvilix.model.AnalysisResult>, value.barcode)
        composite.encodeSerializableElement(descriptor, 1, localChildSerializers[1] as KSerializer<ixvilix.model.AnalysisResult>, value.face)
        composite.encodeSerializableElement(descriptor, 2, localChildSerializers[2] as KSerializer<ixvilix.model.AnalysisResult>, value.mrz)
        composite.encodeBooleanElement(descriptor, 3, value.isBlurred)
        composite.endStructure(descriptor)
    }
}
