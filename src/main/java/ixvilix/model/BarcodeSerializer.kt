// Uses the plugin's internal descriptor and primitive serializers directly, as generated code does.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(InternalSerializationApi::class)

package ixvilix.model

import kotlinx.datetime.DatePeriod
import kotlinx.datetime.serializers.DatePeriodIso8601Serializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * Handles 26 elements, indexes 0 to 25: twenty-five nullable ones from address through street, and
 * a non-null status at 25. The descriptor, childSerializers, deserialize and serialize all have to
 * list them in this same order.
 */
public object BarcodeSerializer : GeneratedSerializer<Barcode> {
     /**
      * Registers this object with a count of 26. The count must equal the number of addElement
      * calls that follow, because each call takes the next index.
      */
     override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.ixvilix.docv.core.internal.recognition.model.Barcode", this, 26).apply {
        // address is index 0 and therefore owns mask bit 1 in deserialize.
        addElement("address", false)
        addElement("type", false)
        // The three date elements at indexes 2 to 4 are typed as DatePeriod and go through
        // DatePeriodIso8601Serializer, so they are read and written in ISO 8601 period form, not
        // as calendar dates.
        addElement("dateOfBirth", false)
        addElement("dateOfExpiry", false)
        addElement("dateOfIssue", false)
        addElement("documentNumber", false)
        addElement("documentNumberAdditional", false)
        addElement("employer", false)
        addElement("firstName", false)
        addElement("lastName", false)
        addElement("fullName", false)
        addElement("issuingAuthority", false)
        addElement("jurisdiction", false)
        addElement("maritalStatus", false)
        addElement("middleName", false)
        // nationality is index 15, so it owns mask bit 2^15 = 32768.
        addElement("nationality", false)
        addElement("personalId", false)
        addElement("placeOfBirth", false)
        addElement("race", false)
        addElement("profession", false)
        addElement("postalCode", false)
        addElement("religion", false)
        addElement("residentialStatus", false)
        addElement("sex", false)
        addElement("street", false)
        // status is index 25 and owns the highest mask bit, 33554432. It is the only element
        // decoded and encoded without null support.
        addElement("status", false)
    }

     override fun childSerializers(): Array<KSerializer<*>> {
        // Only entries 1 and 25 of the companion array are used here; the other entries are built
        // from StringSerializer and DatePeriodIso8601Serializer.
        val serializers = Barcode.childSerializers
        // Every entry except the last is wrapped with nullable. The array therefore advertises
        // null for indexes 0 to 24 and a non-null BarcodeStatus at 25, matching what deserialize
        // and serialize accept.
        return arrayOf(
            StringSerializer.nullable,
            (serializers[1] as KSerializer<BarcodeType>).nullable,
            DatePeriodIso8601Serializer.nullable,
            DatePeriodIso8601Serializer.nullable,
            DatePeriodIso8601Serializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            serializers[25],
        )
    }

     override fun deserialize(decoder: Decoder): Barcode {
        val composite = decoder.beginStructure(descriptor)
        // The companion array supplies the serializers for type (index 1) and status (index 25);
        // the string and date elements use the shared serializers directly.
        val localChildSerializers = Barcode.childSerializers
        // Every local starts as null, so any element missing from the input reaches the
        // constructor as null.
        var localAddress: String? = null
        var localType: BarcodeType? = null
        var localDateOfBirth: DatePeriod? = null
        var localDateOfExpiry: DatePeriod? = null
        var localDateOfIssue: DatePeriod? = null
        var localDocumentNumber: String? = null
        var localDocumentNumberAdditional: String? = null
        var localEmployer: String? = null
        var localFirstName: String? = null
        var localLastName: String? = null
        var localFullName: String? = null
        var localIssuingAuthority: String? = null
        var localJurisdiction: String? = null
        var localMaritalStatus: String? = null
        var localMiddleName: String? = null
        var localNationality: String? = null
        var localPersonalId: String? = null
        var localPlaceOfBirth: String? = null
        var localRace: String? = null
        var localProfession: String? = null
        var localPostalCode: String? = null
        var localReligion: String? = null
        var localResidentialStatus: String? = null
        var localSex: String? = null
        var localStreet: String? = null
        // status is declared nullable only so it can start empty. It is cast to non-null only when
        // it is actually read; if the input never supplies it, the constructor receives null.
        var localStatus: BarcodeStatus? = null
        // Bit mask of the elements that were read
        var seen = 0
        // In sequential mode all 26 elements arrive in index order, so each is read exactly once
        // and no index is requested.
        if (composite.decodeSequentially()) {
            // decodeNullableSerializableElement takes the non-null StringSerializer and handles a
            // null value in the input itself, so the nullable wrapper from childSerializers is not
            // needed here.
            localAddress = composite.decodeNullableSerializableElement(descriptor, 0, StringSerializer, localAddress)
            // The cast narrows the untyped companion serializer's result to BarcodeType?, which
            // keeps null legal for this element.
            localType = composite.decodeNullableSerializableElement(descriptor, 1, localChildSerializers[1], localType) as BarcodeType?
            localDateOfBirth = composite.decodeNullableSerializableElement(descriptor, 2, DatePeriodIso8601Serializer, localDateOfBirth)
            localDateOfExpiry = composite.decodeNullableSerializableElement(descriptor, 3, DatePeriodIso8601Serializer, localDateOfExpiry)
            localDateOfIssue = composite.decodeNullableSerializableElement(descriptor, 4, DatePeriodIso8601Serializer, localDateOfIssue)
            localDocumentNumber = composite.decodeNullableSerializableElement(descriptor, 5, StringSerializer, localDocumentNumber)
            localDocumentNumberAdditional = composite.decodeNullableSerializableElement(descriptor, 6, StringSerializer, localDocumentNumberAdditional)
            localEmployer = composite.decodeNullableSerializableElement(descriptor, 7, StringSerializer, localEmployer)
            localFirstName = composite.decodeNullableSerializableElement(descriptor, 8, StringSerializer, localFirstName)
            localLastName = composite.decodeNullableSerializableElement(descriptor, 9, StringSerializer, localLastName)
            localFullName = composite.decodeNullableSerializableElement(descriptor, 10, StringSerializer, localFullName)
            localIssuingAuthority = composite.decodeNullableSerializableElement(descriptor, 11, StringSerializer, localIssuingAuthority)
            localJurisdiction = composite.decodeNullableSerializableElement(descriptor, 12, StringSerializer, localJurisdiction)
            localMaritalStatus = composite.decodeNullableSerializableElement(descriptor, 13, StringSerializer, localMaritalStatus)
            localMiddleName = composite.decodeNullableSerializableElement(descriptor, 14, StringSerializer, localMiddleName)
            localNationality = composite.decodeNullableSerializableElement(descriptor, 15, StringSerializer, localNationality)
            localPersonalId = composite.decodeNullableSerializableElement(descriptor, 16, StringSerializer, localPersonalId)
            localPlaceOfBirth = composite.decodeNullableSerializableElement(descriptor, 17, StringSerializer, localPlaceOfBirth)
            localRace = composite.decodeNullableSerializableElement(descriptor, 18, StringSerializer, localRace)
            localProfession = composite.decodeNullableSerializableElement(descriptor, 19, StringSerializer, localProfession)
            localPostalCode = composite.decodeNullableSerializableElement(descriptor, 20, StringSerializer, localPostalCode)
            localReligion = composite.decodeNullableSerializableElement(descriptor, 21, StringSerializer, localReligion)
            localResidentialStatus = composite.decodeNullableSerializableElement(descriptor, 22, StringSerializer, localResidentialStatus)
            localSex = composite.decodeNullableSerializableElement(descriptor, 23, StringSerializer, localSex)
            localStreet = composite.decodeNullableSerializableElement(descriptor, 24, StringSerializer, localStreet)
            // status uses decodeSerializableElement rather than the nullable variant, and its
            // result is cast to non-null BarcodeStatus.
            localStatus = composite.decodeSerializableElement(descriptor, 25, localChildSerializers[25], localStatus) as BarcodeStatus
            // 67108863 is 2^26 - 1: all 26 low bits are set, meaning every element was seen.
            seen = 67108863
        } else {
            // In the other mode the decoder picks the order, and the loop runs until
            // decodeElementIndex returns DECODE_DONE.
            var done = false
            while(!done) {
                val index = composite.decodeElementIndex(descriptor)
                // Any index outside 0 to 25 falls to the else branch and throws
                // UnknownFieldException rather than being skipped.
                when(index) {
                    CompositeDecoder.DECODE_DONE -> done = true
                    0 -> {
                        // The current value is passed as the previous value, so a repeated index
                        // replaces what was read before. Setting the same bit again leaves the
                        // mask unchanged.
                        localAddress = composite.decodeNullableSerializableElement(descriptor, 0, StringSerializer, localAddress)
                        // Each branch sets bit 1 shl index: index 0 sets 1, index 5 sets 32 and
                        // index 10 sets 1024.
                        seen = seen or 1
                    }
                    1 -> {
                        // This branch also uses the companion serializer for type, so a change to
                        // entry 1 affects both decoding modes and serialize.
                        localType = composite.decodeNullableSerializableElement(descriptor, 1, localChildSerializers[1], localType) as BarcodeType?
                        seen = seen or 2
                    }
                    2 -> {
                        localDateOfBirth = composite.decodeNullableSerializableElement(descriptor, 2, DatePeriodIso8601Serializer, localDateOfBirth)
                        seen = seen or 4
                    }
                    3 -> {
                        localDateOfExpiry = composite.decodeNullableSerializableElement(descriptor, 3, DatePeriodIso8601Serializer, localDateOfExpiry)
                        seen = seen or 8
                    }
                    4 -> {
                        localDateOfIssue = composite.decodeNullableSerializableElement(descriptor, 4, DatePeriodIso8601Serializer, localDateOfIssue)
                        // For example, input holding only dateOfIssue (4) and status (25) ends
                        // with seen = 16 + 33554432 = 33554448.
                        seen = seen or 16
                    }
                    5 -> {
                        localDocumentNumber = composite.decodeNullableSerializableElement(descriptor, 5, StringSerializer, localDocumentNumber)
                        seen = seen or 32
                    }
                    6 -> {
                        localDocumentNumberAdditional = composite.decodeNullableSerializableElement(descriptor, 6, StringSerializer, localDocumentNumberAdditional)
                        seen = seen or 64
                    }
                    7 -> {
                        localEmployer = composite.decodeNullableSerializableElement(descriptor, 7, StringSerializer, localEmployer)
                        seen = seen or 128
                    }
                    8 -> {
                        localFirstName = composite.decodeNullableSerializableElement(descriptor, 8, StringSerializer, localFirstName)
                        seen = seen or 256
                    }
                    9 -> {
                        localLastName = composite.decodeNullableSerializableElement(descriptor, 9, StringSerializer, localLastName)
                        seen = seen or 512
                    }
                    10 -> {
                        localFullName = composite.decodeNullableSerializableElement(descriptor, 10, StringSerializer, localFullName)
                        seen = seen or 1024
                    }
                    11 -> {
                        localIssuingAuthority = composite.decodeNullableSerializableElement(descriptor, 11, StringSerializer, localIssuingAuthority)
                        seen = seen or 2048
                    }
                    12 -> {
                        localJurisdiction = composite.decodeNullableSerializableElement(descriptor, 12, StringSerializer, localJurisdiction)
                        seen = seen or 4096
                    }
                    13 -> {
                        localMaritalStatus = composite.decodeNullableSerializableElement(descriptor, 13, StringSerializer, localMaritalStatus)
                        // maritalStatus, index 13, sets 8192, which is 2^13.
                        seen = seen or 8192
                    }
                    14 -> {
                        localMiddleName = composite.decodeNullableSerializableElement(descriptor, 14, StringSerializer, localMiddleName)
                        seen = seen or 16384
                    }
                    15 -> {
                        localNationality = composite.decodeNullableSerializableElement(descriptor, 15, StringSerializer, localNationality)
                        seen = seen or 32768
                    }
                    16 -> {
                        localPersonalId = composite.decodeNullableSerializableElement(descriptor, 16, StringSerializer, localPersonalId)
                        // personalId, index 16, sets 65536, which is 2^16.
                        seen = seen or 65536
                    }
                    17 -> {
                        localPlaceOfBirth = composite.decodeNullableSerializableElement(descriptor, 17, StringSerializer, localPlaceOfBirth)
                        seen = seen or 131072
                    }
                    18 -> {
                        localRace = composite.decodeNullableSerializableElement(descriptor, 18, StringSerializer, localRace)
                        seen = seen or 262144
                    }
                    19 -> {
                        localProfession = composite.decodeNullableSerializableElement(descriptor, 19, StringSerializer, localProfession)
                        seen = seen or 524288
                    }
                    20 -> {
                        localPostalCode = composite.decodeNullableSerializableElement(descriptor, 20, StringSerializer, localPostalCode)
                        seen = seen or 1048576
                    }
                    21 -> {
                        localReligion = composite.decodeNullableSerializableElement(descriptor, 21, StringSerializer, localReligion)
                        seen = seen or 2097152
                    }
                    22 -> {
                        localResidentialStatus = composite.decodeNullableSerializableElement(descriptor, 22, StringSerializer, localResidentialStatus)
                        seen = seen or 4194304
                    }
                    23 -> {
                        localSex = composite.decodeNullableSerializableElement(descriptor, 23, StringSerializer, localSex)
                        seen = seen or 8388608
                    }
                    24 -> {
                        localStreet = composite.decodeNullableSerializableElement(descriptor, 24, StringSerializer, localStreet)
                        seen = seen or 16777216
                    }
                    25 -> {
                        localStatus = composite.decodeSerializableElement(descriptor, 25, localChildSerializers[25], localStatus) as BarcodeStatus
                        // status, the last index, sets 33554432, which is 2^25 and the top bit of
                        // the mask.
                        seen = seen or 33554432
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // The structure is closed only after all elements are read, and before the Barcode is
        // built.
        composite.endStructure(descriptor)
        // The mask is passed first, so the Barcode constructor learns which elements were present.
        // The remaining arguments follow descriptor order from address to status.
        return Barcode(seen, localAddress, localType, localDateOfBirth, localDateOfExpiry, localDateOfIssue, localDocumentNumber, localDocumentNumberAdditional, localEmployer, localFirstName, localLastName, localFullName, localIssuingAuthority, localJurisdiction, localMaritalStatus, localMiddleName, localNationality, localPersonalId, localPlaceOfBirth, localRace, localProfession, localPostalCode, localReligion, localResidentialStatus, localSex, localStreet, localStatus)
    }

     override fun serialize(encoder: Encoder, value: Barcode) {
        // Each call hands every element to the encoder in index order 0 to 25, including those
        // whose value is null.
        val composite = encoder.beginStructure(descriptor)
        val localChildSerializers = Barcode.childSerializers
        // Nullable elements go through encodeNullableSerializableElement with the plain
        // serializer, which lets the encoder write null itself when the value is null.
        composite.encodeNullableSerializableElement(descriptor, 0, StringSerializer, value.address)
        // The unchecked cast holds only while entry 1 of Barcode.childSerializers serializes
        // BarcodeType.
        composite.encodeNullableSerializableElement(descriptor, 1, localChildSerializers[1] as KSerializer<BarcodeType>, value.type)
        // The date elements are written with the same ISO 8601 period serializer that reads them,
        // so encoding and decoding stay symmetric.
        composite.encodeNullableSerializableElement(descriptor, 2, DatePeriodIso8601Serializer, value.dateOfBirth)
        composite.encodeNullableSerializableElement(descriptor, 3, DatePeriodIso8601Serializer, value.dateOfExpiry)
        composite.encodeNullableSerializableElement(descriptor, 4, DatePeriodIso8601Serializer, value.dateOfIssue)
        composite.encodeNullableSerializableElement(descriptor, 5, StringSerializer, value.documentNumber)
        composite.encodeNullableSerializableElement(descriptor, 6, StringSerializer, value.documentNumberAdditional)
        composite.encodeNullableSerializableElement(descriptor, 7, StringSerializer, value.employer)
        composite.encodeNullableSerializableElement(descriptor, 8, StringSerializer, value.firstName)
        composite.encodeNullableSerializableElement(descriptor, 9, StringSerializer, value.lastName)
        composite.encodeNullableSerializableElement(descriptor, 10, StringSerializer, value.fullName)
        composite.encodeNullableSerializableElement(descriptor, 11, StringSerializer, value.issuingAuthority)
        composite.encodeNullableSerializableElement(descriptor, 12, StringSerializer, value.jurisdiction)
        composite.encodeNullableSerializableElement(descriptor, 13, StringSerializer, value.maritalStatus)
        composite.encodeNullableSerializableElement(descriptor, 14, StringSerializer, value.middleName)
        composite.encodeNullableSerializableElement(descriptor, 15, StringSerializer, value.nationality)
        composite.encodeNullableSerializableElement(descriptor, 16, StringSerializer, value.personalId)
        composite.encodeNullableSerializableElement(descriptor, 17, StringSerializer, value.placeOfBirth)
        composite.encodeNullableSerializableElement(descriptor, 18, StringSerializer, value.race)
        composite.encodeNullableSerializableElement(descriptor, 19, StringSerializer, value.profession)
        composite.encodeNullableSerializableElement(descriptor, 20, StringSerializer, value.postalCode)
        composite.encodeNullableSerializableElement(descriptor, 21, StringSerializer, value.religion)
        composite.encodeNullableSerializableElement(descriptor, 22, StringSerializer, value.residentialStatus)
        composite.encodeNullableSerializableElement(descriptor, 23, StringSerializer, value.sex)
        // street, index 24, is the last nullable element; every element before it accepts null.
        composite.encodeNullableSerializableElement(descriptor, 24, StringSerializer, value.street)
        // status is the only element written with encodeSerializableElement, so value.status is
        // passed as non-null. Its companion serializer is cast to BarcodeStatus the same way entry
        // 1 is cast to BarcodeType.
        composite.encodeSerializableElement(descriptor, 25, localChildSerializers[25] as KSerializer<BarcodeStatus>, value.status)
        // endStructure closes the structure only after all 26 elements have been written.
        composite.endStructure(descriptor)
    }
}
