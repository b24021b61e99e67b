/*
 * Enum of every step type the backend names, from document and selfie captures to selection, error
 * and done screens.
 */
package ixvilix.api

import kotlinx.serialization.KSerializer

/** The steps of a verification session, as the backend names them. */
enum class StepType {
    DOCUMENT_FRONT, DOCUMENT_BACK, SELFIE, INTRODUCTION, DOCUMENT_SELECT, VERIFICATION, SELFIE_UPLOAD,
    SELFIE_INSTRUCTION, REVERSE_DOCUMENT_UPLOAD, OTHER_DOCUMENT_SELECT, NONE, JURISDICTION_SELECT, ERROR,
    DONE, DOCUMENT_INSTRUCTION, COUNTRY_SELECT, CAMERA_DENIED, BIOMETRIC_POLICY;

    companion object {
        /**
         * PUBLICATION lets concurrent first reads each build a serializer, but every caller gets
         * the first one stored.
         */
        @JvmField
        val serializerLazy: Lazy<KSerializer<StepType>> = lazy(LazyThreadSafetyMode.PUBLICATION, StepTypeSerializerSupplier)

        fun serializer(): KSerializer<StepType> = serializerLazy.value
    }
}
