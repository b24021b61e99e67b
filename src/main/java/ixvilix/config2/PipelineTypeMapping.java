/*
 * Builds a static int table with one slot per PipelineType constant, all zero except slot 1, which
 * is set to 1; the Companion field is read first, so a NoSuchFieldError leaves every slot zero.
 */
package ixvilix.config2;

import ixvilix.api.PipelineType;
import ixvilix.api.PipelineTypeCompanion;

/**
 * Switch lookup table for {@link PipelineType} values.
 */
public abstract class PipelineTypeMapping {
    public static final int[] $SwitchMap$ixvilix$api$PipelineType;

    static {
        int[] mapping = new int[PipelineType.values().length];
        try {
            PipelineTypeCompanion companion = PipelineType.Companion;
            mapping[1] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$ixvilix$api$PipelineType = mapping;
    }
}
