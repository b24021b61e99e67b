/*
 * Checks PkceGenerator against a computation made independently here: the challenge must equal
 * standard Base64 of the SHA-256 of the verifier's UTF-8 bytes. The verifier must use only
 * PkceDefaults' allowed characters. The generator keeps one verifier per client, so a challenge
 * asked for first matches the verifier asked for later, and twenty clients with different base
 * URLs get twenty different verifiers.
 */
package ixvilix.pkce

import io.ktor.client.HttpClient
import ixvilix.api.ApiService
import java.security.MessageDigest
import java.util.Base64
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Runs in the Robolectric sandbox: the generator's kotlin.random use reads android.os.Build, which
 * only the sandbox provides.
 */
@RunWith(RobolectricTestRunner::class)
class PkceGeneratorTest {

    /**
     * A minimal ApiService whose only varying part is baseUrl; httpClient is lazy, so no
     * HttpClient is created unless something reads it.
     */
    private class Client(override val baseUrl: String) : ApiService {
        override val httpClient: HttpClient by lazy { HttpClient() }
        override val apiVersion = "2.3"
        override fun authorizationHeader() = "Bearer token"
    }

    private val allowed = PkceDefaults.instance.charSet.allowedChars.toSet()

    /**
     * java.util.Base64's basic encoder: the standard alphabet with "=" padding, the exact form the
     * challenge is compared with.
     */
    private fun standardBase64Sha256(verifier: String): String =
        Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-256").digest(verifier.toByteArray(Charsets.UTF_8)))

    @Test
    fun theChallengeSentFirstIsTheBase64OfTheSha256OfTheVerifierSentLater() {
        val generator = PkceGenerator()
        val client = Client("https://a.example")

        val challenge = generator.codeChallenge(client)
        val verifier = generator.codeVerifier(client)

        assertEquals(standardBase64Sha256(verifier), challenge)
        // A second call gives the same verifier, so the pair stays fixed for a client.
        assertEquals(verifier, generator.codeVerifier(client))
        assertTrue(verifier.isNotEmpty())
        assertTrue(verifier, verifier.all { it in allowed })
    }

    @Test
    fun eachClientHasItsOwnVerifierOfAllowedCharacters() {
        val generator = PkceGenerator()
        val clients = List(20) { Client("https://$it.example") }

        val verifiers = clients.map { generator.codeVerifier(it) }

        assertEquals(verifiers.size, verifiers.toSet().size)
        clients.zip(verifiers).forEach { (client, verifier) ->
            assertTrue(verifier, verifier.all { it in allowed })
            assertEquals(standardBase64Sha256(verifier), generator.codeChallenge(client))
        }
        assertNotEquals(generator.codeChallenge(clients[0]), generator.codeChallenge(clients[1]))
    }
}
