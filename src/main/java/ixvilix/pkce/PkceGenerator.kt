package ixvilix.pkce

import com.ixvilix.docv.core.internal.pkce.IPKCE
import io.ktor.util.encodeBase64
import java.security.MessageDigest
import java.security.SecureRandom
import kotlin.random.asKotlinRandom
import ixvilix.api.ApiService

/**
 * PKCE data provider
 */
internal class PkceGenerator : IPKCE {
    /**
     * One verifier per ApiService, kept for this generator's lifetime, so repeated challenges
     * match the same verifier.
     */
    private val verifiers: MutableMap<ApiService, String> = mutableMapOf()

    private val sha256: MessageDigest = MessageDigest.getInstance("SHA-256");

    fun toUtf8Bytes(input: String): ByteArray {
        return input.toByteArray(Charsets.UTF_8)
    }

    /**
     * Return existing PKCE verifier for key if exists or create new one for provided key
     */
    fun codeVerifier(owner: ApiService) = verifiers.getOrPut(owner) {
        val random = SecureRandom()

        val bytes = ByteArray(64)
        random.nextBytes(bytes)

        // Decoding random bytes with the platform charset can produce replacement or multibyte
        // characters, so the length may differ from 64.
        val verifier = StringBuilder(String(bytes))

        // replace all characters that are not allowed in a PKCE verifier
        val kotlinRandom = random.asKotlinRandom()
        for (i in 0 until verifier.length) {
            verifier[i] = with(IPKCE.pkceDefaults.charSet.allowedChars) {
                val char = verifier[i]
                if (contains(char)) char else random(kotlinRandom)
            }
        }

        verifier.toString()
    }

    /**
     * Return existing PKCE challenge for key if exists or create new one for provided key
     */
    fun codeChallenge(owner: ApiService): String {
        // The verifier is created on first use; the challenge is the Base64 of its SHA-256 digest.
        val verifyBytes = toUtf8Bytes(codeVerifier(owner));
        val digest = sha256.digest(verifyBytes)
        return digest.encodeBase64()
    }
}
