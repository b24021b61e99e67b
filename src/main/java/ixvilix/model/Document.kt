/*
 * Describes one recognized identity document as a serializable data class: only the captured image
 * is required, and every other field is nullable and defaults to null when it was not read. The
 * file-level annotation makes AnalysisSerializer handle the analysis property.
 */
@file:UseSerializers(AnalysisSerializer::class)

package ixvilix.model

import ixvilix.documents.CapturedImage
import kotlinx.datetime.DatePeriod
import kotlinx.serialization.Polymorphic
import kotlinx.serialization.Serializable
import kotlinx.serialization.UseSerializers

/**
 * Image, face and signature are polymorphic, so encoding writes a type discriminator and decoding
 * needs the concrete CapturedImage subclasses registered in the serializers module.
 */
@Serializable
data class Document(
    val image: @Polymorphic CapturedImage,
    val address:String? = null,
    val age:Int? = null,
    val barcode: Barcode? = null,
    val dateOfBirth: DatePeriod? = null,
    val dateOfExpiry: DatePeriod? = null,
    val dateOfIssue: DatePeriod? = null,
    val documentNumber:String? = null,
    val documentNumberAdditional:String? = null,
    val employer:String? = null,
    val face: @Polymorphic CapturedImage? = null,
    val signature: @Polymorphic CapturedImage? = null,
    val fathersName:String? = null,
    val firstName:String? = null,
    val lastName:String? = null,
    val fullName:String? = null,
    val issuingAuthority:String? = null,
    val localizedName:String? = null,
    val maritalStatus:String? = null,
    val mothersName:String? = null,
    val nationality:String? = null,
    val personalId:String? = null,
    val race:String? = null,
    val profession:String? = null,
    val religion:String? = null,
    val residentialStatus:String? = null,
    val sex:String? = null,
    val isExpired:Boolean? = null,
    val mrz: Mrz? = null,
    val analysis: Analysis? = null
) : RecognitionResult {
    /**
     * The empty companion lets extensions be declared on Document.Companion.
     */
    companion object
}
