/*
 * Converts Document values to and from any kotlinx.serialization format by hand, as one structure
 * of 30 indexed elements. The descriptor sets each element's name, index and whether it is
 * optional. childSerializers, deserialize and serialize all refer to elements by those same
 * indices, so the four lists must stay in one order. Reading takes elements either all in fixed
 * order or one index at a time, builds a bit mask of the indices it saw, and passes that mask with
 * the values to the Document constructor. Writing always emits the image and emits each other
 * element only when it is non-null or the format asks for defaults.
 */
package ixvilix.model

import kotlinx.datetime.DatePeriod
import kotlinx.datetime.serializers.DatePeriodIso8601Serializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import ixvilix.documents.CapturedImage

/**
 * GeneratedSerializer and PluginGeneratedSerialDescriptor are marked as internal serialization
 * API, so the object must opt in before it can implement or use them.
 */
@OptIn(InternalSerializationApi::class)
object DocumentSerializer : GeneratedSerializer<Document> {
    /**
     * Formats report the serial name string as this type's name, for example as a type
     * discriminator in polymorphic JSON, so changing it changes encoded output. The 30 is the
     * element count and must equal the number of addElement calls below. Passing this lets the
     * descriptor obtain each element's own descriptor from childSerializers when first asked.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.ixvilix.docv.core.internal.recognition.model.Document", this, 30).apply {
            // The order of the addElement calls assigns indices from 0, so image is index 0 and
            // analysis, the last call, is 29. The second argument marks an element optional, and
            // image is the only element passed false, so it is the only required one.
            addElement("image", false)
            // Each index set here must match the same position in childSerializers, the index
            // literal used in deserialize and serialize, and the mask bit 1 shl index. Inserting a
            // name in the middle shifts every later index.
            addElement("address", true)
            addElement("age", true)
            addElement("barcode", true)
            addElement("dateOfBirth", true)
            addElement("dateOfExpiry", true)
            addElement("dateOfIssue", true)
            addElement("documentNumber", true)
            addElement("documentNumberAdditional", true)
            addElement("employer", true)
            // Face at index 10 and signature at 11 are, with image at 0, the only elements whose
            // serializers come from Document.serializers rather than being named in this object.
            addElement("face", true)
            addElement("signature", true)
            addElement("fathersName", true)
            addElement("firstName", true)
            addElement("lastName", true)
            addElement("fullName", true)
            addElement("issuingAuthority", true)
            addElement("localizedName", true)
            addElement("maritalStatus", true)
            addElement("mothersName", true)
            addElement("nationality", true)
            addElement("personalId", true)
            addElement("race", true)
            addElement("profession", true)
            addElement("religion", true)
            addElement("residentialStatus", true)
            addElement("sex", true)
            // isExpired at index 27 is the only Boolean element, read and written through
            // Boolean.serializer().
            addElement("isExpired", true)
            // mrz and analysis take indices 28 and 29, whose mask bits 0x10000000 and 0x20000000
            // are the two highest of the 30.
            addElement("mrz", true)
            addElement("analysis", true)
        }

    /**
     * Returns one serializer per element in index order. The library uses this array to obtain
     * element descriptors, so each entry must be the serializer that deserialize and serialize use
     * for the same index. Every entry except index 0 is wrapped in nullable, matching the nullable
     * decode and encode calls. The image entry is not wrapped, matching the non-nullable calls
     * used for index 0.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        // Only positions 0, 10 and 11 of this array are read, all three for the CapturedImage
        // elements image, face and signature.
        val serializers = Document.serializers

        // Position 4 is DatePeriodIso8601Serializer.nullable, so dateOfBirth appears in output as
        // an ISO 8601 duration string such as P1Y2M, or as null. The DatePeriod elements at 4, 5
        // and 6 all share this serializer.
        return arrayOf(
            serializers[0],
            String.serializer().nullable,
            Int.serializer().nullable,
            BarcodeSerializer.nullable,
            DatePeriodIso8601Serializer.nullable,
            DatePeriodIso8601Serializer.nullable,
            DatePeriodIso8601Serializer.nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            serializers[10].nullable,
            serializers[11].nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            Boolean.serializer().nullable,
            MrzSerializer.nullable,
            AnalysisSerializer.nullable
        )
    }

    /**
     * beginStructure must come first and endStructure last. Between them each element is decoded
     * into its own local, and the locals are handed to the Document constructor in descriptor
     * order, preceded by the mask of indices that were read.
     */
    override fun deserialize(decoder: Decoder): Document {
        // Every element below is read through this composite decoder, which is bound to descriptor
        // so the format knows the element names and count.
        val inputComposite = decoder.beginStructure(descriptor)
        // This is the same array childSerializers uses, taken again here for the CapturedImage
        // elements at 0, 10 and 11.
        val serializers = Document.serializers

        // A format returns true only when it promises to supply every element in index order with
        // none missing, and the decoder then never calls decodeElementIndex. JSON returns false,
        // because keys may arrive in any order or be absent.
        val decodeSequentially = inputComposite.decodeSequentially()
        // Every local starts as null. An element the input never names stays null and reaches the
        // constructor that way, and the null start is also the previousValue for the first read of
        // each element.
        var image: CapturedImage? = null
        var address: String? = null
        var age: Int? = null
        var barcode: Barcode? = null
        var dateOfBirth: DatePeriod? = null
        var dateOfExpiry: DatePeriod? = null
        var dateOfIssue: DatePeriod? = null
        var documentNumber: String? = null
        var documentNumberAdditional: String? = null
        var employer: String? = null
        var face: CapturedImage? = null
        var signature: CapturedImage? = null
        var fathersName: String? = null
        var firstName: String? = null
        var lastName: String? = null
        var fullName: String? = null
        var issuingAuthority: String? = null
        var localizedName: String? = null
        var maritalStatus: String? = null
        var mothersName: String? = null
        var nationality: String? = null
        var personalId: String? = null
        var race: String? = null
        var profession: String? = null
        var religion: String? = null
        var residentialStatus: String? = null
        var sex: String? = null
        var isExpired: Boolean? = null
        var mrz: Mrz? = null
        var analysis: Analysis? = null

        // Bit n of the mask is set once element n has been read, and the val is assigned exactly
        // once on each branch. For example, input holding only image and age gives 1 or 4 = 0x5.
        val seenMask: Int
        // On the sequential path indices 0 to 29 are read in a fixed order with no index lookup,
        // so the order of these calls must match descriptor order exactly.
        if (decodeSequentially) {
            // Index 0 uses the non-nullable call, matching the unwrapped image entry in
            // childSerializers. Every other index uses the nullable variant, which lets the format
            // yield null for that element.
            image =
                inputComposite.decodeSerializableElement(descriptor, 0, serializers[0], image)
            // The final argument is the local's current value, still null here because each
            // element is read only once on this path.
            address =
                inputComposite.decodeNullableSerializableElement(
                    descriptor,
                    1,
                    String.serializer(),
                    address
                )
            // age is read with Int.serializer(), so at index 2 the format must supply an integer
            // or null.
            age =
                inputComposite.decodeNullableSerializableElement(
                    descriptor,
                    2,
                    Int.serializer(),
                    age
                )
            // barcode uses BarcodeSerializer directly, the same object childSerializers wraps in
            // nullable at position 3.
            barcode =
                inputComposite.decodeNullableSerializableElement(
                    descriptor,
                    3,
                    BarcodeSerializer,
                    barcode
                )
            // All three DatePeriod fields at 4, 5 and 6 are parsed by DatePeriodIso8601Serializer,
            // so each must be an ISO 8601 duration or null.
            dateOfBirth =
                inputComposite.decodeNullableSerializableElement(
                    descriptor,
                    4,
                    DatePeriodIso8601Serializer,
                    dateOfBirth
                )
            dateOfExpiry =
                inputComposite.decodeNullableSerializableElement(
                    descriptor,
                    5,
                    DatePeriodIso8601Serializer,
                    dateOfExpiry
                )
            dateOfIssue =
                inputComposite.decodeNullableSerializableElement(
                    descriptor,
                    6,
                    DatePeriodIso8601Serializer,
                    dateOfIssue
                )
            documentNumber =
                inputComposite.decodeNullableSerializableElement(
                    descriptor,
                    7,
                    String.serializer(),
                    documentNumber
                )
            documentNumberAdditional =
                inputComposite.decodeNullableSerializableElement(
                    descriptor,
                    8,
                    String.serializer(),
                    documentNumberAdditional
                )
            employer =
                inputComposite.decodeNullableSerializableElement(
                    descriptor,
                    9,
                    String.serializer(),
                    employer
                )
            // face and signature use entries 10 and 11 of Document.serializers through the
            // nullable call, the pairing childSerializers and serialize also use.
            face =
                inputComposite.decodeNullableSerializableElement(
                    descriptor,
                    10,
                    serializers[10],
                    face
                )
            signature =
                inputComposite.decodeNullableSerializableElement(
                    descriptor,
                    11,
                    serializers[11],
                    signature
                )
            fathersName =
                inputComposite.decodeNullableSerializableElement(
                    descriptor,
                    12,
                    String.serializer(),
                    fathersName
                )
            firstName =
                inputComposite.decodeNullableSerializableElement(
                    descriptor,
                    13,
                    String.serializer(),
                    firstName
                )
            lastName =
                inputComposite.decodeNullableSerializableElement(
                    descriptor,
                    14,
                    String.serializer(),
                    lastName
                )
            fullName =
                inputComposite.decodeNullableSerializableElement(
                    descriptor,
                    15,
                    String.serializer(),
                    fullName
                )
            issuingAuthority =
                inputComposite.decodeNullableSerializableElement(
                    descriptor,
                    16,
                    String.serializer(),
                    issuingAuthority
                )
            localizedName =
                inputComposite.decodeNullableSerializableElement(
                    descriptor,
                    17,
                    String.serializer(),
                    localizedName
                )
            maritalStatus =
                inputComposite.decodeNullableSerializableElement(
                    descriptor,
                    18,
                    String.serializer(),
                    maritalStatus
                )
            mothersName =
                inputComposite.decodeNullableSerializableElement(
                    descriptor,
                    19,
                    String.serializer(),
                    mothersName
                )
            nationality =
                inputComposite.decodeNullableSerializableElement(
                    descriptor,
                    20,
                    String.serializer(),
                    nationality
                )
            personalId =
                inputComposite.decodeNullableSerializableElement(
                    descriptor,
                    21,
                    String.serializer(),
                    personalId
                )
            race =
                inputComposite.decodeNullableSerializableElement(
                    descriptor,
                    22,
                    String.serializer(),
                    race
                )
            profession =
                inputComposite.decodeNullableSerializableElement(
                    descriptor,
                    23,
                    String.serializer(),
                    profession
                )
            religion =
                inputComposite.decodeNullableSerializableElement(
                    descriptor,
                    24,
                    String.serializer(),
                    religion
                )
            residentialStatus =
                inputComposite.decodeNullableSerializableElement(
                    descriptor,
                    25,
                    String.serializer(),
                    residentialStatus
                )
            sex =
                inputComposite.decodeNullableSerializableElement(
                    descriptor,
                    26,
                    String.serializer(),
                    sex
                )
            // isExpired needs a boolean or null from the format, since it goes through
            // Boolean.serializer().
            isExpired =
                inputComposite.decodeNullableSerializableElement(
                    descriptor,
                    27,
                    Boolean.serializer(),
                    isExpired
                )
            // mrz and analysis each decode with their own named serializer, the same objects
            // childSerializers wraps at positions 28 and 29.
            mrz = inputComposite.decodeNullableSerializableElement(descriptor, 28, MrzSerializer, mrz)
            analysis =
                inputComposite.decodeNullableSerializableElement(descriptor, 29, AnalysisSerializer, analysis)
            // all 30 elements marked as present
            seenMask = 0x3FFFFFFF
        } else {
            // seen serves only as the loop flag: it starts non-zero and is set to 0 when the
            // format reports DECODE_DONE. The mask is collected in i.
            var seen = 1
            // Because i starts at 0, a structure with no elements ends with mask 0 and every value
            // null, image included, and both go to the Document constructor as they are.
            var i = 0
            // Each pass asks the format for the next element index, decodes that element and ORs
            // its bit into i. The loop ends only on DECODE_DONE or an exception.
            while (seen != 0) {
                // decodeElementIndex returns the descriptor index of the next element present in
                // the input, in the input's own order, or DECODE_DONE (-1) at the structure's end.
                // Any other value outside 0 to 29 reaches the else branch, which throws
                // UnknownFieldException carrying that index before endStructure is called.
                when (val index = inputComposite.decodeElementIndex(descriptor)) {
                    // Setting seen to 0 stops the while once this when finishes, so nothing is
                    // read after DECODE_DONE.
                    CompositeDecoder.DECODE_DONE -> seen = 0
                    0 -> {
                        // Passing the current image as previousValue gives a merging-capable
                        // serializer the earlier value if the input names image more than once.
                        image = inputComposite.decodeSerializableElement(
                            descriptor = descriptor,
                            index = 0,
                            deserializer = serializers[0],
                            previousValue = image
                        )
                        // The bit for index 0 is 1 shl 0 = 1. OR leaves the mask unchanged when an
                        // element repeats, so duplicates never add bits.
                        i = i or 1
                    }

                    1 -> {
                        // If address appears twice, the second read receives the first as
                        // previousValue. For a plain string the later occurrence is the value
                        // kept.
                        address = inputComposite.decodeNullableSerializableElement(
                            descriptor = descriptor,
                            index = 1,
                            deserializer = String.serializer(),
                            previousValue = address
                        )
                        // Index 1 maps to bit 1 shl 1 = 2, and index 2 in the next case to 4.
                        i = i or 2
                    }

                    2 -> {
                        age = inputComposite.decodeNullableSerializableElement(
                            descriptor = descriptor,
                            index = 2,
                            deserializer = Int.serializer(),
                            previousValue = age
                        )
                        i = i or 4
                    }

                    3 -> {
                        barcode = inputComposite.decodeNullableSerializableElement(
                            descriptor = descriptor,
                            index = 3,
                            deserializer = BarcodeSerializer,
                            previousValue = barcode
                        )
                        i = i or 8
                    }

                    4 -> {
                        dateOfBirth = inputComposite.decodeNullableSerializableElement(
                            descriptor = descriptor,
                            index = 4,
                            deserializer = DatePeriodIso8601Serializer,
                            previousValue = dateOfBirth
                        )
                        // From index 4 the bits are written in hex: 0x10 is 1 shl 4, and each
                        // later case doubles the previous bit.
                        i = i or 0x10
                    }

                    5 -> {
                        dateOfExpiry = inputComposite.decodeNullableSerializableElement(
                            descriptor = descriptor,
                            index = 5,
                            deserializer = DatePeriodIso8601Serializer,
                            previousValue = dateOfExpiry
                        )
                        i = i or 0x20
                    }

                    6 -> {
                        dateOfIssue = inputComposite.decodeNullableSerializableElement(
                            descriptor = descriptor,
                            index = 6,
                            deserializer = DatePeriodIso8601Serializer,
                            previousValue = dateOfIssue
                        )
                        i = i or 0x40
                    }

                    7 -> {
                        documentNumber = inputComposite.decodeNullableSerializableElement(
                            descriptor = descriptor,
                            index = 7,
                            deserializer = String.serializer(),
                            previousValue = documentNumber
                        )
                        // documentNumber at index 7 sets 0x80, which is 1 shl 7.
                        i = i or 0x80
                    }

                    8 -> {
                        documentNumberAdditional = inputComposite.decodeNullableSerializableElement(
                            descriptor = descriptor,
                            index = 8,
                            deserializer = String.serializer(),
                            previousValue = documentNumberAdditional
                        )
                        i = i or 0x100
                    }

                    9 -> {
                        employer = inputComposite.decodeNullableSerializableElement(
                            descriptor = descriptor,
                            index = 9,
                            deserializer = String.serializer(),
                            previousValue = employer
                        )
                        i = i or 0x200
                    }

                    // face can be null in the input because the nullable call wraps entry 10. A
                    // non-null value is decoded by that CapturedImage entry.
                    10 -> {
                        face = inputComposite.decodeNullableSerializableElement(
                            descriptor = descriptor,
                            index = 10,
                            deserializer = serializers[10],
                            previousValue = face
                        )
                        i = i or 0x400
                    }

                    11 -> {
                        signature = inputComposite.decodeNullableSerializableElement(
                            descriptor = descriptor,
                            index = 11,
                            deserializer = serializers[11],
                            previousValue = signature
                        )
                        i = i or 0x800
                    }

                    12 -> {
                        fathersName = inputComposite.decodeNullableSerializableElement(
                            descriptor = descriptor,
                            index = 12,
                            deserializer = String.serializer(),
                            previousValue = fathersName
                        )
                        // fathersName at index 12 sets 0x1000 = 1 shl 12. The string cases from 12
                        // to 26 differ only in index, local and bit.
                        i = i or 0x1000
                    }

                    13 -> {
                        firstName = inputComposite.decodeNullableSerializableElement(
                            descriptor = descriptor,
                            index = 13,
                            deserializer = String.serializer(),
                            previousValue = firstName
                        )
                        i = i or 0x2000
                    }

                    14 -> {
                        lastName = inputComposite.decodeNullableSerializableElement(
                            descriptor = descriptor,
                            index = 14,
                            deserializer = String.serializer(),
                            previousValue = lastName
                        )
                        i = i or 0x4000
                    }

                    15 -> {
                        fullName = inputComposite.decodeNullableSerializableElement(
                            descriptor = descriptor,
                            index = 15,
                            deserializer = String.serializer(),
                            previousValue = fullName
                        )
                        i = i or 0x8000
                    }

                    16 -> {
                        issuingAuthority = inputComposite.decodeNullableSerializableElement(
                            descriptor = descriptor,
                            index = 16,
                            deserializer = String.serializer(),
                            previousValue = issuingAuthority
                        )
                        i = i or 0x10000
                    }

                    17 -> {
                        localizedName = inputComposite.decodeNullableSerializableElement(
                            descriptor = descriptor,
                            index = 17,
                            deserializer = String.serializer(),
                            previousValue = localizedName
                        )
                        i = i or 0x20000
                    }

                    18 -> {
                        maritalStatus = inputComposite.decodeNullableSerializableElement(
                            descriptor = descriptor,
                            index = 18,
                            deserializer = String.serializer(),
                            previousValue = maritalStatus
                        )
                        i = i or 0x40000
                    }

                    19 -> {
                        mothersName = inputComposite.decodeNullableSerializableElement(
                            descriptor = descriptor,
                            index = 19,
                            deserializer = String.serializer(),
                            previousValue = mothersName
                        )
                        i = i or 0x80000
                    }

                    20 -> {
                        nationality = inputComposite.decodeNullableSerializableElement(
                            descriptor = descriptor,
                            index = 20,
                            deserializer = String.serializer(),
                            previousValue = nationality
                        )
                        // nationality at index 20 sets 0x100000, which is 1 shl 20.
                        i = i or 0x100000
                    }

                    21 -> {
                        personalId = inputComposite.decodeNullableSerializableElement(
                            descriptor = descriptor,
                            index = 21,
                            deserializer = String.serializer(),
                            previousValue = personalId
                        )
                        i = i or 0x200000
                    }

                    22 -> {
                        race = inputComposite.decodeNullableSerializableElement(
                            descriptor = descriptor,
                            index = 22,
                            deserializer = String.serializer(),
                            previousValue = race
                        )
                        i = i or 0x400000
                    }

                    23 -> {
                        profession = inputComposite.decodeNullableSerializableElement(
                            descriptor = descriptor,
                            index = 23,
                            deserializer = String.serializer(),
                            previousValue = profession
                        )
                        i = i or 0x800000
                    }

                    24 -> {
                        religion = inputComposite.decodeNullableSerializableElement(
                            descriptor = descriptor,
                            index = 24,
                            deserializer = String.serializer(),
                            previousValue = religion
                        )
                        i = i or 0x1000000
                    }

                    25 -> {
                        residentialStatus = inputComposite.decodeNullableSerializableElement(
                            descriptor = descriptor,
                            index = 25,
                            deserializer = String.serializer(),
                            previousValue = residentialStatus
                        )
                        i = i or 0x2000000
                    }

                    26 -> {
                        sex = inputComposite.decodeNullableSerializableElement(
                            descriptor = descriptor,
                            index = 26,
                            deserializer = String.serializer(),
                            previousValue = sex
                        )
                        i = i or 0x4000000
                    }

                    27 -> {
                        // Because this goes through Boolean.serializer(), an explicit false is
                        // read and sets bit 0x8000000 just like true. Only an absent element
                        // leaves the bit clear.
                        isExpired = inputComposite.decodeNullableSerializableElement(
                            descriptor = descriptor,
                            index = 27,
                            deserializer = Boolean.serializer(),
                            previousValue = isExpired
                        )
                        i = i or 0x8000000
                    }

                    28 -> {
                        mrz = inputComposite.decodeNullableSerializableElement(
                            descriptor = descriptor,
                            index = 28,
                            deserializer = MrzSerializer,
                            previousValue = mrz
                        )
                        // mrz at index 28 sets 0x10000000, which is 1 shl 28.
                        i = i or 0x10000000
                    }

                    29 -> {
                        analysis = inputComposite.decodeNullableSerializableElement(
                            descriptor = descriptor,
                            index = 29,
                            deserializer = AnalysisSerializer,
                            previousValue = analysis
                        )
                        // 0x20000000 = 1 shl 29 is the highest bit used. With all 30 bits set the
                        // mask equals 0x3FFFFFFF, the value the sequential path assigns directly.
                        i = i or 0x20000000
                    }

                    else -> throw UnknownFieldException(index)
                }
            }
            // Input naming image, age and mrz in any order ends with i = 1 or 4 or 0x10000000 =
            // 0x10000005.
            seenMask = i
        }
        // endStructure must follow the last element read and precede building the Document. It
        // lets the format consume the end of the structure, so that reading of any enclosing value
        // continues after it.
        inputComposite.endStructure(descriptor)
        // After the mask, the arguments follow descriptor order from image to analysis. Swapping
        // two adjacent String arguments would still compile but would put each value into the
        // other field.
        return Document(
            seenMask,
            image,
            address,
            age,
            barcode,
            dateOfBirth,
            dateOfExpiry,
            dateOfIssue,
            documentNumber,
            documentNumberAdditional,
            employer,
            face,
            signature,
            fathersName,
            firstName,
            lastName,
            fullName,
            issuingAuthority,
            localizedName,
            maritalStatus,
            mothersName,
            nationality,
            personalId,
            race,
            profession,
            religion,
            residentialStatus,
            sex,
            isExpired,
            mrz,
            analysis,
        )
    }

    /**
     * Writes in the order beginStructure, elements by rising index, endStructure. image is written
     * unconditionally. Each other element is written only when
     * shouldEncodeElementDefault(descriptor, index) is true or its value is non-null.
     */
    override fun serialize(encoder: Encoder, value: Document) {
        val outputComposite = encoder.beginStructure(descriptor)
        // Entries 0, 10 and 11 of this array write image, face and signature, matching the entries
        // childSerializers and deserialize use.
        val serializers = Document.serializers
        // image is written without a null check and with the non-nullable call, matching its
        // required status in the descriptor.
        outputComposite.encodeSerializableElement(descriptor, 0, serializers[0], value.image)
        // A null value is skipped unless the format asks for defaults, as JSON does with
        // encodeDefaults enabled. Under default JSON settings, a Document with only image and age
        // 30 encodes as those two keys, with "age":30. Reading that back leaves the other fields
        // null and their mask bits clear.
        if (outputComposite.shouldEncodeElementDefault(descriptor, 1) || value.address != null)
            outputComposite.encodeNullableSerializableElement(
                descriptor,
                1,
                String.serializer(),
                value.address
            )
        if (outputComposite.shouldEncodeElementDefault(descriptor, 2) || value.age != null)
            outputComposite.encodeNullableSerializableElement(
                descriptor,
                2,
                Int.serializer(),
                value.age
            )
        if (outputComposite.shouldEncodeElementDefault(descriptor, 3) || value.barcode != null)
            outputComposite.encodeNullableSerializableElement(
                descriptor,
                3,
                BarcodeSerializer,
                value.barcode
            )
        // The DatePeriod fields at 4 to 6 are written by DatePeriodIso8601Serializer, the same
        // serializer deserialize reads them with, so the text written here is what the reader
        // expects.
        if (outputComposite.shouldEncodeElementDefault(descriptor, 4) || value.dateOfBirth != null)
            outputComposite.encodeNullableSerializableElement(
                descriptor,
                4,
                DatePeriodIso8601Serializer,
                value.dateOfBirth
            )
        if (outputComposite.shouldEncodeElementDefault(descriptor, 5) || value.dateOfExpiry != null)
            outputComposite.encodeNullableSerializableElement(
                descriptor,
                5,
                DatePeriodIso8601Serializer,
                value.dateOfExpiry
            )
        if (outputComposite.shouldEncodeElementDefault(descriptor, 6) || value.dateOfIssue != null)
            outputComposite.encodeNullableSerializableElement(
                descriptor,
                6,
                DatePeriodIso8601Serializer,
                value.dateOfIssue
            )
        if (outputComposite.shouldEncodeElementDefault(descriptor, 7) || value.documentNumber != null)
            outputComposite.encodeNullableSerializableElement(
                descriptor,
                7,
                String.serializer(),
                value.documentNumber
            )
        if (outputComposite.shouldEncodeElementDefault(descriptor, 8) || value.documentNumberAdditional != null)
            outputComposite.encodeNullableSerializableElement(
                descriptor,
                8,
                String.serializer(),
                value.documentNumberAdditional
            )
        if (outputComposite.shouldEncodeElementDefault(descriptor, 9) || value.employer != null)
            outputComposite.encodeNullableSerializableElement(
                descriptor,
                9,
                String.serializer(),
                value.employer
            )
        // face at 10 and signature at 11 go through entries 10 and 11 of Document.serializers,
        // matching their positions in childSerializers.
        if (outputComposite.shouldEncodeElementDefault(descriptor, 10) || value.face != null)
            outputComposite.encodeNullableSerializableElement(
                descriptor,
                10,
                serializers[10],
                value.face
            )
        if (outputComposite.shouldEncodeElementDefault(descriptor, 11) || value.signature != null)
            outputComposite.encodeNullableSerializableElement(
                descriptor,
                11,
                serializers[11],
                value.signature
            )
        if (outputComposite.shouldEncodeElementDefault(descriptor, 12) || value.fathersName != null)
            outputComposite.encodeNullableSerializableElement(
                descriptor,
                12,
                String.serializer(),
                value.fathersName
            )
        if (outputComposite.shouldEncodeElementDefault(descriptor, 13) || value.firstName != null)
            outputComposite.encodeNullableSerializableElement(
                descriptor,
                13,
                String.serializer(),
                value.firstName
            )
        if (outputComposite.shouldEncodeElementDefault(descriptor, 14) || value.lastName != null)
            outputComposite.encodeNullableSerializableElement(
                descriptor,
                14,
                String.serializer(),
                value.lastName
            )
        if (outputComposite.shouldEncodeElementDefault(descriptor, 15) || value.fullName != null)
            outputComposite.encodeNullableSerializableElement(
                descriptor,
                15,
                String.serializer(),
                value.fullName
            )
        // The same condition repeats for every string element from 12 to 26. Only null is left
        // out: an empty string is non-null and is always written.
        if (outputComposite.shouldEncodeElementDefault(descriptor, 16) || value.issuingAuthority != null)
            outputComposite.encodeNullableSerializableElement(
                descriptor,
                16,
                String.serializer(),
                value.issuingAuthority
            )
        if (outputComposite.shouldEncodeElementDefault(descriptor, 17) || value.localizedName != null)
            outputComposite.encodeNullableSerializableElement(
                descriptor,
                17,
                String.serializer(),
                value.localizedName
            )
        if (outputComposite.shouldEncodeElementDefault(descriptor, 18) || value.maritalStatus != null)
            outputComposite.encodeNullableSerializableElement(
                descriptor,
                18,
                String.serializer(),
                value.maritalStatus
            )
        if (outputComposite.shouldEncodeElementDefault(descriptor, 19) || value.mothersName != null)
            outputComposite.encodeNullableSerializableElement(
                descriptor,
                19,
                String.serializer(),
                value.mothersName
            )
        if (outputComposite.shouldEncodeElementDefault(descriptor, 20) || value.nationality != null)
            outputComposite.encodeNullableSerializableElement(
                descriptor,
                20,
                String.serializer(),
                value.nationality
            )
        if (outputComposite.shouldEncodeElementDefault(descriptor, 21) || value.personalId != null)
            outputComposite.encodeNullableSerializableElement(
                descriptor,
                21,
                String.serializer(),
                value.personalId
            )
        if (outputComposite.shouldEncodeElementDefault(descriptor, 22) || value.race != null)
            outputComposite.encodeNullableSerializableElement(
                descriptor,
                22,
                String.serializer(),
                value.race
            )
        if (outputComposite.shouldEncodeElementDefault(descriptor, 23) || value.profession != null)
            outputComposite.encodeNullableSerializableElement(
                descriptor,
                23,
                String.serializer(),
                value.profession
            )
        if (outputComposite.shouldEncodeElementDefault(descriptor, 24) || value.religion != null)
            outputComposite.encodeNullableSerializableElement(
                descriptor,
                24,
                String.serializer(),
                value.religion
            )
        if (outputComposite.shouldEncodeElementDefault(descriptor, 25) || value.residentialStatus != null)
            outputComposite.encodeNullableSerializableElement(
                descriptor,
                25,
                String.serializer(),
                value.residentialStatus
            )
        if (outputComposite.shouldEncodeElementDefault(descriptor, 26) || value.sex != null)
            outputComposite.encodeNullableSerializableElement(
                descriptor,
                26,
                String.serializer(),
                value.sex
            )
        // An isExpired of false is non-null, so it is written even when defaults are not encoded.
        // Only null is left out.
        if (outputComposite.shouldEncodeElementDefault(descriptor, 27) || value.isExpired != null)
            outputComposite.encodeNullableSerializableElement(
                descriptor,
                27,
                Boolean.serializer(),
                value.isExpired
            )
        // These index literals must be the same ones deserialize uses. Writing mrz under 29 would
        // make the reader hand it to AnalysisSerializer.
        if (outputComposite.shouldEncodeElementDefault(descriptor, 28) || value.mrz != null)
            outputComposite.encodeNullableSerializableElement(descriptor, 28, MrzSerializer, value.mrz)
        // analysis is the last element written, under index 29, so output order follows descriptor
        // order from 0 to 29.
        if (outputComposite.shouldEncodeElementDefault(descriptor, 29) || value.analysis != null)
            outputComposite.encodeNullableSerializableElement(
                descriptor,
                29,
                AnalysisSerializer,
                value.analysis
            )
        // Closes the structure opened at the start, and every element write must come before this
        // call.
        outputComposite.endStructure(descriptor)
    }
}
