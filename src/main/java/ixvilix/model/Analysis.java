/*
 * Immutable value holding three AnalysisStatus results and a blur flag, built by the serialization
 * constructor, which requires all four fields to be present. equals and hashCode compare and
 * combine every field, and childSerializers supplies per-field serializers in declaration order.
 */
package ixvilix.model;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.EnumsKt;
import kotlinx.serialization.internal.PluginExceptionsKt;

/**
 * Analysis results: barcode, face and MRZ status and whether the image is blurred.
 */
@Serializable
public final class Analysis {
    public static final AnalysisCompanion Companion = new AnalysisCompanion();
    /**
     * Positions 0 to 2 are enum serializers for barcode, face and mrz; position 3, for isBlurred,
     * is null.
     */
    public static final KSerializer[] childSerializers = {EnumsKt.createSimpleEnumSerializer("com.ixvilix.docv.core.internal.recognition.model.AnalysisStatus",
            AnalysisStatus.values()),
            EnumsKt.createSimpleEnumSerializer("com.ixvilix.docv.core.internal.recognition.model.AnalysisStatus",
            AnalysisStatus.values()),
            EnumsKt.createSimpleEnumSerializer("com.ixvilix.docv.core.internal.recognition.model.AnalysisStatus",
            AnalysisStatus.values()), null};
    public final AnalysisStatus barcode;
    public final AnalysisStatus face;
    public final AnalysisStatus mrz;
    public final boolean isBlurred;

    /** Deserialization constructor; {@code seen} flags the fields that were present. */
    public Analysis(int seen, AnalysisStatus barcode, AnalysisStatus face, AnalysisStatus mrz, boolean isBlurred) {
        // Bits 0 to 3 of seen mark the four fields; seen 7 gives 7 & 15 = 7, not 15, so the
        // missing-field exception is thrown, while any bits above 3 are masked off.
        if (15 != (seen & 0xf)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 15, AnalysisSerializer.INSTANCE.getDescriptor());
        }
        this.barcode = barcode;
        this.face = face;
        this.mrz = mrz;
        this.isBlurred = isBlurred;
    }

    @Override
    public String toString() {
        return "Analysis(barcode=" + this.barcode + ", face=" + this.face + ", mrz=" + this.mrz + ", isBlurred=" + this.isBlurred + ")";
    }

    @Override
    public int hashCode() {
        // The hash is ((barcode*31 + face)*31 + mrz)*31 + (1 if blurred else 0), so all three
        // statuses must be non-null.
        return ((((this.barcode.hashCode() * 31 + this.face.hashCode()) * 31 + this.mrz.hashCode()) * 31) + (this.isBlurred ? 1 : 0));
    }

    @Override
    public boolean equals(Object other) {
        if(this != other) {
            if(other instanceof Analysis) {
                Analysis that = (Analysis)other;
                return this.barcode == that.barcode && this.face == that.face && this.mrz == that.mrz && this.isBlurred == that.isBlurred;
            }

            return false;
        }

        return true;
    }
}
