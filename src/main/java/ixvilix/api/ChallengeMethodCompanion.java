/*
 * Gives Java callers ChallengeMethod's lazily created serializer. The raw cast only restores the
 * generic type.
 */
package ixvilix.api;

import kotlinx.serialization.KSerializer;

public final class ChallengeMethodCompanion {
   public final KSerializer<ChallengeMethod> serializer() {
      // The first call initializes the shared lazy serializer; later calls reuse it.
      return (KSerializer)ChallengeMethod.serializerLazy.getValue();
   }
}
