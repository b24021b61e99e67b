/*
 * Holds the recognized document fields as one immutable, serializable value, with an explicit
 * serial name and ISO 8601 duration strings for both date fields.
 */
package ixvilix.model

import kotlinx.datetime.DatePeriod
import kotlinx.datetime.serializers.DatePeriodIso8601Serializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The fixed SerialName keeps the serialized type name stable if this class is renamed or moved;
 * DatePeriod(years = 1, months = 2, days = 3) is written as "P1Y2M3D".
 */
@Serializable
@SerialName("com.ixvilix.docv.core.internal.recognition.model.Mrz")
data class Mrz(
    val age: Int,
    val alienNumber: String?,
    val applicationReceiptNumber: String?,
    @Serializable(with = DatePeriodIso8601Serializer::class)
    val dateOfBirth: DatePeriod?,
    @Serializable(with = DatePeriodIso8601Serializer::class)
    val dateOfExpiry: DatePeriod?,
    val documentCode: String?,
    val documentNumber: String?,
    val mrtdType: MrtdType,
    val gender: String,
    val immigrantCaseNumber: String,
    val issuer: String,
    val issuerName: String,
    val text: String,
    val nationality: String?,
    val nationalityName: String?,
    val status: MrzStatus,
) {
    /**
     * The empty companion gives extension functions a Mrz.Companion receiver.
     */
    companion object;
}
