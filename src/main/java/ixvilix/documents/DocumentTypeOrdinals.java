/*
 * Builds a lookup array, filled once at class load, that turns a DocumentType ordinal into a
 * switch case number from 1 to 11. Callers read the entry at type.ordinal() and branch on the
 * number, so the mapping holds even if the enum's declaration order changes.
 */
package ixvilix.documents;

import com.ixvilix.docv.core.ui.DocumentType;

public abstract class DocumentTypeOrdinals {
    /**
     * Index is the enum ordinal and the value is the case number; an index never set stays 0,
     * which selects the default branch.
     */
    public static final int[] $SwitchMap$com$ixvilix$docv$core$ui$DocumentType;

    static {
        // Sizing the array to the number of enum constants makes every ordinal a valid index.
        int[] ordinals = new int[DocumentType.values().length];
        // Each write is guarded separately, so a constant missing at runtime leaves only its own
        // entry at 0 and class initialization does not fail. For example, VISA always maps to 2,
        // whatever its ordinal.
        try {
            ordinals[DocumentType.PASSPORT.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            ordinals[DocumentType.VISA.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            ordinals[DocumentType.TRAVEL_DOCUMENT.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            ordinals[DocumentType.DRIVERS_LICENSE.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
        try {
            ordinals[DocumentType.ID_CARD.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {}
        try {
            ordinals[DocumentType.HEALTH_CARD.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {}
        try {
            ordinals[DocumentType.VOTER_ID.ordinal()] = 7;
        } catch (NoSuchFieldError ignored) {}
        try {
            ordinals[DocumentType.RESIDENCE_PERMIT.ordinal()] = 8;
        } catch (NoSuchFieldError ignored) {}
        try {
            ordinals[DocumentType.MILITARY_ID.ordinal()] = 9;
        } catch (NoSuchFieldError ignored) {}
        try {
            ordinals[DocumentType.TAX_ID.ordinal()] = 10;
        } catch (NoSuchFieldError ignored) {}
        try {
            ordinals[DocumentType.NONE.ordinal()] = 11;
        } catch (NoSuchFieldError ignored) {}
        // The array is published only after all entries are written.
        $SwitchMap$com$ixvilix$docv$core$ui$DocumentType = ordinals;
    }
}
