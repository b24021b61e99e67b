/*
 * Serializes and deserializes AuthorizationResponse as a structure with one required string
 * element, authorizationCode. Encoding writes that element at index 0. Decoding reads it either in
 * one sequential pass, when the decoder allows, or by looping over element indices until
 * DECODE_DONE. The decoder records the fields it has seen in a bit mask and passes it, with the
 * possibly null code, to AuthorizationResponse's two-argument constructor.
 */
@file:OptIn(InternalSerializationApi::class)

package ixvilix.api

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object ChallengeResponseSerializer : GeneratedSerializer<AuthorizationResponse> {
    /**
     * The serial name is fixed and one element is declared; addElement's false marks
     * authorizationCode as not optional.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.ixvilix.docv.core.internal.api.APIContract.Auth.Challenge.Response", this, 1).apply {
        addElement("authorizationCode", false)
    }

    override fun serialize(encoder: Encoder, value: AuthorizationResponse) {
        val output = encoder.beginStructure(descriptor)
        output.encodeStringElement(descriptor, 0, value.authorizationCode)
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): AuthorizationResponse {
        var authorizationCode: String? = null
        var seen = 0
        val input = decoder.beginStructure(descriptor)
        // When the format reports sequential decoding, the single element is read directly at
        // index 0 without asking for indices.
        if (input.decodeSequentially()) {
            authorizationCode = input.decodeStringElement(descriptor, 0)
            seen = seen or 1
        } else {
            var finished = false
            while (!finished) {
                when (val index = input.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> finished = true
                    0 -> {
                        authorizationCode = input.decodeStringElement(descriptor, 0)
                        seen = seen or 1
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        input.endStructure(descriptor)
        // If the code never appeared, seen stays 0 and the code is null, so an empty object yields
        // AuthorizationResponse(0, null).
        return AuthorizationResponse(seen, authorizationCode)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer())
}
