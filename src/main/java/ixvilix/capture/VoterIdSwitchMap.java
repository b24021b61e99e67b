/*
 * Maps VOTER_ID's ordinal to case 1 and every other DocumentType to 0.
 */
package ixvilix.capture;

import com.ixvilix.docv.core.ui.DocumentType;

public abstract class VoterIdSwitchMap {
    public static final int[] $SwitchMap$com$ixvilix$docv$core$ui$DocumentType;

    static {
        int[] is = new int[DocumentType.values().length];
        try {
            is[DocumentType.VOTER_ID.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$ixvilix$docv$core$ui$DocumentType = is;
    }
}
