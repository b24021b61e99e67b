/*
 * Gives Java callers AuthScheme's lazily created serializer. The cast only adjusts the generic
 * type.
 */
package ixvilix.api;

import kotlinx.serialization.KSerializer;

public final class AuthSchemeCompanion {

    /**
     * The AuthScheme serializer comes from a Lazy, so it is created once.
     */
    public final KSerializer<AuthScheme> serializer() {
        return (KSerializer) AuthScheme.serializerLazy.getValue();
    }
}
