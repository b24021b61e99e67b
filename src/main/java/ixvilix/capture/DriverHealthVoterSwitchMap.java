/*
 * Maps each DocumentType ordinal to a case number: driver's license 1, health card 2, voter ID 3,
 * and any other type 0, filled once when the class loads.
 */
package ixvilix.capture;

import com.ixvilix.docv.core.ui.DocumentType;

public abstract class DriverHealthVoterSwitchMap {
    public static final int[] $SwitchMap$com$ixvilix$docv$core$ui$DocumentType;

    static {
        int[] is = new int[DocumentType.values().length];
        try {
            is[DocumentType.DRIVERS_LICENSE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[DocumentType.HEALTH_CARD.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[DocumentType.VOTER_ID.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$ixvilix$docv$core$ui$DocumentType = is;
    }

    /** The same table under the name the jurisdiction selection reads. */
    public static final int[] documentTypeMap = $SwitchMap$com$ixvilix$docv$core$ui$DocumentType;
}
