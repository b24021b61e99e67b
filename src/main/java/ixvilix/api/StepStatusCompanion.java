/*
 * Java access point to StepStatus's shared serializer. The raw cast only restores the generic
 * type.
 */
package ixvilix.api;

import kotlinx.serialization.KSerializer;

public final class StepStatusCompanion {

    /**
     * The StepStatus serializer comes from a Lazy, so it is created once.
     */
    public final KSerializer<StepStatus> serializer() {
        return (KSerializer) StepStatus.serializerLazy.getValue();
    }
}
