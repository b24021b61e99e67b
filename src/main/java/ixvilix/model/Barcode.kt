/*
 * A serializable record of the fields read from an identity document's barcode. Every field may be
 * null except status, so a partial read can still be represented. The three dates are held as
 * DatePeriod values. The custom toString lists every constructor property in declaration order.
 */
package ixvilix.model

import kotlinx.datetime.DatePeriod
import kotlinx.serialization.Serializable

@Serializable
public data class Barcode(
    val address: String?,
    val type: BarcodeType?,
    val dateOfBirth: DatePeriod?,
    val dateOfExpiry: DatePeriod?,
    val dateOfIssue: DatePeriod?,
    val documentNumber: String?,
    val documentNumberAdditional: String?,
    val employer: String?,
    val firstName: String?,
    val lastName: String?,
    val fullName: String?,
    val issuingAuthority: String?,
    val jurisdiction: String?,
    val maritalStatus: String?,
    val middleName: String?,
    val nationality: String?,
    val personalId: String?,
    val placeOfBirth: String?,
    val race: String?,
    val profession: String?,
    val postalCode: String?,
    val religion: String?,
    val residentialStatus: String?,
    val sex: String?,
    val street: String?,
    val status: BarcodeStatus,
) {
    /**
     * Each property appears as name=value, in the same order as the constructor. Null fields print
     * as null, so the output shows which fields the barcode lacked. Any property added to the
     * constructor must also be added here by hand, or it will be missing from the text.
     */
    override fun toString(): String =
        "Barcode(address=$address, type=$type, dateOfBirth=$dateOfBirth, dateOfExpiry=$dateOfExpiry, " +
            "dateOfIssue=$dateOfIssue, documentNumber=$documentNumber, " +
            "documentNumberAdditional=$documentNumberAdditional, employer=$employer, firstName=$firstName, " +
            "lastName=$lastName, fullName=$fullName, issuingAuthority=$issuingAuthority, " +
            "jurisdiction=$jurisdiction, maritalStatus=$maritalStatus, middleName=$middleName, " +
            "nationality=$nationality, personalId=$personalId, placeOfBirth=$placeOfBirth, race=$race, " +
            "profession=$profession, postalCode=$postalCode, religion=$religion, " +
            "residentialStatus=$residentialStatus, sex=$sex, street=$street, status=$status)"
}
