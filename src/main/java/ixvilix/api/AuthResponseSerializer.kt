/*
 * Converts TokenResponse to and from a structure of four elements, three strings and an int, in
 * the fixed order access token, refresh token, token type, expiry. Decoding fills local variables,
 * records which elements arrived in a bit mask, and hands values and mask to the TokenResponse
 * constructor. Encoding writes all four elements back in the same index order. The descriptor,
 * childSerializers and both methods are tied together by indices 0 to 3.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package ixvilix.api

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object AuthResponseSerializer : GeneratedSerializer<TokenResponse> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.ixvilix.docv.core.internal.api.APIContract.Auth.Response",
            this,
            4
        ).apply {
            // The false flag marks each element as required, so none of the four is treated as
            // optional with a default.
            addElement("accessToken", false)
            addElement("refreshToken", false)
            addElement("tokenType", false)
            addElement("expiresIn", false)
        }

    /**
     * The order must follow the descriptor indices: three string serializers for 0 to 2, then the
     * int serializer for 3.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(String.serializer(), String.serializer(), String.serializer(), Int.serializer())

    override fun deserialize(decoder: Decoder): TokenResponse {
        val descriptor: SerialDescriptor = this.descriptor
        val input = decoder.beginStructure(descriptor)
        var accessToken: String? = null
        var refreshToken: String? = null
        var tokenType: String? = null
        // Missing strings stay null and a missing expiresIn stays 0; the mask, not these values,
        // records what was absent.
        var expiresIn = 0
        // Bit mask of the elements read from the input
        var seenMask = 0
        if (input.decodeSequentially()) {
            accessToken = input.decodeStringElement(descriptor, 0)
            refreshToken = input.decodeStringElement(descriptor, 1)
            tokenType = input.decodeStringElement(descriptor, 2)
            expiresIn = input.decodeIntElement(descriptor, 3)
            // Sequential decoding reads every index in order, so all four bits are set: 1 + 2 + 4
            // + 8 = 15.
            seenMask = 15
        } else {
            var reading = true
            while (reading) {
                // Each index sets its own bit; input carrying only accessToken and expiresIn ends
                // with mask 1 or 8 = 9, and any index outside 0 to 3 raises UnknownFieldException.
                when (val index = input.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> reading = false
                    0 -> {
                        accessToken = input.decodeStringElement(descriptor, 0)
                        seenMask = seenMask or 1
                    }
                    1 -> {
                        refreshToken = input.decodeStringElement(descriptor, 1)
                        seenMask = seenMask or 2
                    }
                    2 -> {
                        tokenType = input.decodeStringElement(descriptor, 2)
                        seenMask = seenMask or 4
                    }
                    3 -> {
                        expiresIn = input.decodeIntElement(descriptor, 3)
                        seenMask = seenMask or 8
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        input.endStructure(descriptor)
        return TokenResponse(seenMask, accessToken, refreshToken, tokenType, expiresIn)
    }

    override fun serialize(encoder: Encoder, value: TokenResponse) {
        val descriptor: SerialDescriptor = this.descriptor
        val output = encoder.beginStructure(descriptor)
        output.encodeStringElement(descriptor, 0, value.accessToken)
        output.encodeStringElement(descriptor, 1, value.refreshToken)
        output.encodeStringElement(descriptor, 2, value.tokenType)
        output.encodeIntElement(descriptor, 3, value.expiresIn)
        output
            .endStructure(descriptor)
    }
}
