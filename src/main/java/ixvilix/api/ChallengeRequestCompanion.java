/*
 * Returns the ChallengeRequest serializer singleton, used for Request values.
 */
package ixvilix.api;

import kotlinx.serialization.KSerializer;

public final class ChallengeRequestCompanion {
   public final KSerializer<Request> serializer() {
      return ChallengeRequestSerializer.INSTANCE;
   }
}
