package ixvilix.capture;

import com.ixvilix.docv.core.ui.DocumentType;

import ixvilix.effects.CaptureUiType;

/**
 * Case numbers 1 to 4 for licence, passport, visa and travel document; all other types read 0.
 */
public abstract class DocumentAndScanModeSwitchMap {
    public static final int[] $SwitchMap$com$ixvilix$docv$core$ui$DocumentType;

    static {
        // Sized from values(), so every ordinal is a valid index into the table.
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
            is[DocumentType.TRAVEL_DOCUMENT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$ixvilix$docv$core$ui$DocumentType = is;
        // Ordinal map for CaptureUiType, the scan mode; built but not stored in a field.
        int[] is1 = new int[CaptureUiType.values().length];
        // Slots are fixed positions 0 to 5 rather than ordinal() lookups, so they follow CaptureUiType
        // declaration order; each case number is the position plus one.
        try {
            is1[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is1[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is1[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is1[3] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is1[4] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            is1[5] = 6;
        } catch (NoSuchFieldError e) {}
    }
}
