/*
 * Maps each DocumentType ordinal to the same case numbers as ExtendedDocumentSwitchMap, entry for
 * entry: driver's license 1 through tax ID 9, with every unlisted type, ID card among them, at 0.
 * The array is built once in the static initializer.
 */
package ixvilix.capture;

import com.ixvilix.docv.core.ui.DocumentType;

public abstract class FullDocumentSwitchMap {
    public static final int[] $SwitchMap$com$ixvilix$docv$core$ui$DocumentType;

    static {
        // One slot per ordinal keeps any lookup in range; slots that no try block sets read 0.
        int[] is = new int[DocumentType.values().length];
        try {
            is[DocumentType.DRIVERS_LICENSE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[DocumentType.PASSPORT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[DocumentType.VISA.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[DocumentType.RESIDENCE_PERMIT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is[DocumentType.MILITARY_ID.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            is[DocumentType.HEALTH_CARD.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            is[DocumentType.TRAVEL_DOCUMENT.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            is[DocumentType.VOTER_ID.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            is[DocumentType.TAX_ID.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$ixvilix$docv$core$ui$DocumentType = is;
    }
}
