/*
 * Maps DocumentType ordinals to case numbers 1 to 7 in this order: ID card, travel document,
 * health card, military ID, residence permit, voter ID, tax ID. The other types read 0. The
 * numbering differs from the other document tables, so a case number from one table means nothing
 * in another.
 */
package ixvilix.capture;

import com.ixvilix.docv.core.ui.DocumentType;

public abstract class IdDocumentSwitchMap {
    public static final int[] $SwitchMap$com$ixvilix$docv$core$ui$DocumentType;

    static {
        int[] is = new int[DocumentType.values().length];
        try {
            is[DocumentType.ID_CARD.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[DocumentType.TRAVEL_DOCUMENT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[DocumentType.HEALTH_CARD.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[DocumentType.MILITARY_ID.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is[DocumentType.RESIDENCE_PERMIT.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            is[DocumentType.VOTER_ID.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            is[DocumentType.TAX_ID.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$ixvilix$docv$core$ui$DocumentType = is;
    }
}
