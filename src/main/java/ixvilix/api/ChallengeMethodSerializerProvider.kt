/*
 * Produces a kotlinx.serialization enum serializer for ChallengeMethod from
 * ChallengeMethod.values(), under a serial name that joins two string literals.
 */
package ixvilix.api

import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.createSimpleEnumSerializer

object ChallengeMethodSerializerProvider : () -> KSerializer<ChallengeMethod> {
    override operator fun invoke(): KSerializer<ChallengeMethod> = createSimpleEnumSerializer(
        "com.ixvilix.docv.core.internal.api.APIContract.Auth" + ".ChallengeMethod", ChallengeMethod.values(),
    )
}
