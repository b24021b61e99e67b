/*
 * Converts PkceRequest to and from a structure with a fixed serial name and three required
 * elements. shortcode and codeChallenge are strings, and codeChallengeMethod goes through the
 * serializer at index 2 of PkceRequest.serializers. Encoding writes all three in index order.
 * Decoding either reads them in order or collects them by index in any order, records which ones
 * arrived in a bit mask, and fails if any is missing. Each method pairs beginStructure with
 * endStructure.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package ixvilix.api

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

internal object ChallengeRequestSerializer : GeneratedSerializer<PkceRequest> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.ixvilix.docv.core.internal.api.APIContract.Auth.Challenge.Request",
            this,
            3
        ).apply {
            // The false flag marks each element as not optional, so the input must contain each
            // one; the index order given here (0, 1, 2) is the one serialize and deserialize use.
            addElement("shortcode", false)
            addElement("codeChallenge", false)
            addElement("codeChallengeMethod", false)
        }

    override fun serialize(encoder: Encoder, value: PkceRequest) {
        val composite = encoder.beginStructure(descriptor)
        // The method element's serializer comes from the shared PkceRequest.serializers array, so
        // encoding and decoding use the same one.
        val typeSerial0: KSerializer<Any?> = (PkceRequest.serializers)[2]
        composite.encodeStringElement(descriptor, 0, value.shortcode)
        composite.encodeStringElement(descriptor, 1, value.codeChallenge)
        composite.encodeSerializableElement(descriptor, 2, typeSerial0, value.codeChallengeMethod)
        composite.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): PkceRequest {
        val composite = decoder.beginStructure(descriptor)
        val returnValue: PkceRequest
        var shortcode: Any? = null
        var codeChallenge: Any? = null
        var codeChallengeMethod: Any? = null
        // A format that delivers elements in declaration order lets this branch read them
        // directly, with no index lookups and no presence check.
        if (composite.decodeSequentially()) {
            val typeSerial0: KSerializer<Any?> = (PkceRequest.serializers)[2]
            shortcode = composite.decodeStringElement(descriptor, 0)
            codeChallenge = composite.decodeStringElement(descriptor, 1)
            codeChallengeMethod = composite.decodeSerializableElement(descriptor, 2, typeSerial0, null)
            returnValue = PkceRequest(shortcode as String, codeChallenge as String, codeChallengeMethod as ChallengeMethod)
        } else {
            var flag = true
            var index = 0
            var mask = 0
            while (flag) {
                // Returns the index of the next element in whatever order the input holds them, or
                // -1 once the structure is exhausted; any index above 2 is rejected as unknown.
                index = composite.decodeElementIndex(descriptor)
                when (index) {
                    -1 -> {
                        flag = false
                    }
                    0 -> {
                        shortcode = composite.decodeStringElement(descriptor, 0)
                        mask = mask or 1
                    }
                    1 -> {
                        codeChallenge = composite.decodeStringElement(descriptor, 1)
                        mask = mask or 2
                    }
                    2 -> {
                        val typeSerial0_: KSerializer<Any?> = (PkceRequest.serializers)[2]
                        // The value read so far is passed in as the previous value, so a repeated
                        // key hands the serializer the earlier result.
                        codeChallengeMethod = composite.decodeSerializableElement(descriptor, 2, typeSerial0_, codeChallengeMethod)
                        mask = mask or 4
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
            // all three fields are required
            if ((mask and 7) != 7) {
                // For example, input without codeChallengeMethod leaves mask at 3 (1 or 2); 3 and
                // 7 is not 7, so the exception reports the absent element.
                throwMissingFieldException(mask, 7, descriptor)
            }
            returnValue = PkceRequest(shortcode as String, codeChallenge as String, codeChallengeMethod as ChallengeMethod)
        }
        composite.endStructure(descriptor)
        return returnValue
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Element serializers in index order, matching the descriptor's three elements.
        return arrayOf(String.serializer(), String.serializer(), (PkceRequest.serializers)[2])
    }
}
