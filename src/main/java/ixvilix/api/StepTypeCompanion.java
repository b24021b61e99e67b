/*
 * Gives Java callers the StepType serializer. The raw cast restores the generic type.
 */
package ixvilix.api;

import kotlinx.serialization.KSerializer;

public final class StepTypeCompanion {

    public final KSerializer<StepType> serializer() {
        // The StepType serializer comes from a Lazy, so it is created once.
        return (KSerializer) StepType.serializerLazy.getValue();
    }
}
