/*
 * Builds, once at class load, an array that maps DocumentType ordinals to switch cases:
 * DRIVERS_LICENSE to 1, PASSPORT to 2, VISA to 3 and TRAVEL_DOCUMENT to 4.
 */
package ixvilix.screens;

import com.ixvilix.docv.core.ui.DocumentType;

public abstract class LicenseDocumentOrdinals {
    public static final int[] DOCUMENT_TYPE_CASES;

    static {
        // Every other type keeps 0, the default branch; each write is guarded, so a constant
        // missing at runtime only leaves its entry at 0.
        int[] ordinals = new int[DocumentType.values().length];
        try {
            ordinals[DocumentType.DRIVERS_LICENSE.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            ordinals[DocumentType.PASSPORT.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            ordinals[DocumentType.VISA.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            ordinals[DocumentType.TRAVEL_DOCUMENT.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
        DOCUMENT_TYPE_CASES = ordinals;
    }
}
