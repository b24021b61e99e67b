/*
 * Provides hand-built kotlinx.serialization parts for the model: a delegating Mrz serializer,
 * per-element serializer tables for Document (30 elements) and Barcode (26), and decoding
 * factories that check a bitmask of read elements before calling the primary constructors. Each
 * table is built once into a private val, and the companion extension properties return that same
 * array on every access.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("UNCHECKED_CAST")

package ixvilix.model

import ixvilix.documents.CapturedImage
import kotlinx.datetime.DatePeriod
import kotlinx.datetime.serializers.DatePeriodIso8601Serializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.internal.throwMissingFieldException
import kotlinx.serialization.serializer

/** The serializer of Mrz, the one its serial name and fields declare. */
object MrzSerializer : KSerializer<Mrz> by Mrz.serializer()

/**
 * The serializers of the Document elements by element index. image (0), face (10) and signature
 * (11) are polymorphic DocumentListeners; the others are read as their element types.
 */
val Document.Companion.serializers: Array<KSerializer<CapturedImage>>
    get() = documentSerializers

/**
 * The array index is the element index. The cast changes only the static element type, so index 2
 * still holds the Int serializer even though the declared type says CapturedImage.
 */
private val documentSerializers: Array<KSerializer<CapturedImage>> = Array<KSerializer<*>>(30) { index ->
    when (index) {
        // These slots are polymorphic: the concrete CapturedImage subclass is written with a type
        // discriminator and looked up in the serializers module when decoding.
        0, 10, 11 -> PolymorphicSerializer(CapturedImage::class)
        2 -> Int.serializer()
        3 -> BarcodeSerializer
        // dateOfBirth, dateOfExpiry and dateOfIssue are DatePeriod values in ISO 8601 form, such
        // as P1Y2M3D.
        4, 5, 6 -> DatePeriodIso8601Serializer
        27 -> Boolean.serializer()
        28 -> MrzSerializer
        // Slots not listed here (address at 1, and the text fields at 7 to 9 and 12 to 26) fall to
        // the String serializer.
        29 -> AnalysisSerializer
        else -> String.serializer()
    }
} as Array<KSerializer<CapturedImage>>

/**
 * The serializers of the Barcode elements by element index, before nullability: type (1) and
 * status (25) are the enum serializers, the three dates (2 to 4) ISO 8601 periods.
 */
val Barcode.Companion.childSerializers: Array<KSerializer<Any?>>
    get() = barcodeSerializers

/**
 * Holds 26 slots in the same order as the Barcode factory's parameters. As with the Document
 * table, the cast leaves the real element serializers unchanged.
 */
private val barcodeSerializers: Array<KSerializer<Any?>> = Array<KSerializer<*>>(26) { index ->
    when (index) {
        // The reified serializer call looks up the enum's serializer from its type alone.
        1 -> serializer<BarcodeType>()
        2, 3, 4 -> DatePeriodIso8601Serializer
        25 -> serializer<BarcodeStatus>()
        else -> String.serializer()
    }
} as Array<KSerializer<Any?>>

/**
 * The decoding form of Document: bit n of seen is set when element n was read. image (bit 0) is
 * required; every other element left out stays null.
 */
fun Document(
    seen: Int, image: CapturedImage?, address: String?, age: Int?, barcode: Barcode?,
    dateOfBirth: DatePeriod?, dateOfExpiry: DatePeriod?, dateOfIssue: DatePeriod?, documentNumber: String?,
    documentNumberAdditional: String?, employer: String?, face: CapturedImage?, signature: CapturedImage?,
    fathersName: String?, firstName: String?, lastName: String?, fullName: String?, issuingAuthority: String?,
    localizedName: String?, maritalStatus: String?, mothersName: String?, nationality: String?,
    personalId: String?, race: String?, profession: String?, religion: String?, residentialStatus: String?,
    sex: String?, isExpired: Boolean?, mrz: Mrz?, analysis: Analysis?,
): Document {
    // Example: seen = 6 (elements 1 and 2 read) has bit 0 clear, so this throws and the
    // constructor is never reached. seen = 1 passes, and every other element stays null.
    if ((seen and 1) != 1) throwMissingFieldException(seen, 1, DocumentSerializer.descriptor)
    return Document(
        image!!, address, age, barcode, dateOfBirth, dateOfExpiry, dateOfIssue, documentNumber,
        documentNumberAdditional, employer, face, signature, fathersName, firstName, lastName, fullName,
        issuingAuthority, localizedName, maritalStatus, mothersName, nationality, personalId, race, profession,
        religion, residentialStatus, sex, isExpired, mrz, analysis,
    )
}

/** The decoding form of Barcode: bit n of seen is set when element n was read; all 26 are required. */
fun Barcode(
    seen: Int, address: String?, type: BarcodeType?, dateOfBirth: DatePeriod?, dateOfExpiry: DatePeriod?,
    dateOfIssue: DatePeriod?, documentNumber: String?, documentNumberAdditional: String?, employer: String?,
    firstName: String?, lastName: String?, fullName: String?, issuingAuthority: String?, jurisdiction: String?,
    maritalStatus: String?, middleName: String?, nationality: String?, personalId: String?,
    placeOfBirth: String?, race: String?, profession: String?, postalCode: String?, religion: String?,
    residentialStatus: String?, sex: String?, street: String?, status: BarcodeStatus?,
): Barcode {
    // all is 67108863, with bits 0 to 25 set, one per element; masking seen with it ignores any
    // higher bits.
    val all = (1 shl 26) - 1
    // A seen that lacks even one element, for example status at bit 25, makes the masked value
    // differ from all, so the call throws with that field reported missing.
    if ((seen and all) != all) throwMissingFieldException(seen, all, BarcodeSerializer.descriptor)
    // Only status is asserted non-null here; the other values reach the constructor exactly as
    // they were passed in.
    return Barcode(
        address, type, dateOfBirth, dateOfExpiry, dateOfIssue, documentNumber, documentNumberAdditional,
        employer, firstName, lastName, fullName, issuingAuthority, jurisdiction, maritalStatus, middleName,
        nationality, personalId, placeOfBirth, race, profession, postalCode, religion, residentialStatus, sex,
        street, status!!,
    )
}
