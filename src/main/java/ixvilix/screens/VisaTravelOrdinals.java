/*
 * Maps only VISA to case 1 and TRAVEL_DOCUMENT to case 2 by ordinal; every other document type
 * reads 0, the default branch.
 */
package ixvilix.screens;

import com.ixvilix.docv.core.ui.DocumentType;

public abstract class VisaTravelOrdinals {
    public static final int[] DOCUMENT_TYPE_CASES;

    static {
        int[] ordinals = new int[DocumentType.values().length];
        try {
            ordinals[DocumentType.VISA.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            ordinals[DocumentType.TRAVEL_DOCUMENT.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        DOCUMENT_TYPE_CASES = ordinals;
    }
}
