/*
 * Checks that an error logged through the resolved LogStore is printed to System.out at once as
 * "tag: ERROR - message". It is held back from /client/transactions/log until DocvCore has
 * verified a short code and started a session. It then reaches the transaction's logs with the
 * later error, both of type ERROR, after one upload answered 503 and the later ones 200.
 */
package ixvilix.logging

import com.ixvilix.docv.SdkBackendRule
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.ixvilix.docv.core.DocvCore
import com.ixvilix.docv.core.internal.patterns.railway.Success
import ixvilix.bootstrap.EnvironmentResolver
import ixvilix.cache.Resolver
import ixvilix.session.WorkflowConfig
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.ByteArrayOutputStream
import java.io.PrintStream

@RunWith(RobolectricTestRunner::class)
class BufferedLoggerTest {

    @get:Rule
    val sdk = SdkBackendRule()
    private val backend get() = sdk.server

    private val app: Application = ApplicationProvider.getApplicationContext()

    @Before
    fun startRegistry() {
        // Points EnvironmentResolver.hostSetting at the rule's server before the test resolves
        // anything.
        EnvironmentResolver.hostSetting = backend.baseUrl
    }

    @Test
    fun errorsGoToTheConsoleAndWaitForTheSessionBeforeTheyAreUploaded() = runBlocking {
        val logger = Resolver.resolve(LogStore::class)
        val console = ByteArrayOutputStream()
        val out = System.out
        // Autoflush is on, and the finally block restores System.out even if error() throws.
        System.setOut(PrintStream(console, true))
        try {
            logger.error { "before the session" }
        } finally {
            System.setOut(out)
        }
        val tag = SdkLogger.forEnvironment().tag
        assertTrue(console.toString(), console.toString().contains("$tag: ERROR - before the session"))

        // Not authorized yet: nothing is sent.
        delay(500)
        assertTrue("${backend.calls()}", backend.calls().none { it.path == "/client/transactions/log" })

        assertTrue(DocvCore.instance.shortCodeVerify(WorkflowConfig("demoShortCode", "en-US", null, false, false, true)) is Success<*, *>)
        assertTrue(DocvCore.instance.startSession() is Success<*, *>)

        // The first upload fails once and is retried.
        backend.failNext("/client/transactions/log", 503, times = 1)
        logger.error { "after the session" }
        // Polls every 50 ms, for up to 20 s, until the second message is among the transaction's
        // logs; the first is expected in the same list.
        val logs = withTimeout(20_000) {
            var logs = backend.lastTransaction("demoShortCode")!!.logs
            while (logs.none { it.message.contains("after the session") }) {
                delay(50)
                logs = backend.lastTransaction("demoShortCode")!!.logs
            }
            logs
        }
        val mine = logs.filter { it.message.contains("the session") }
        assertEquals(listOf("ERROR", "ERROR"), mine.map { it.type })
        assertTrue("$mine", mine[0].message.contains("$tag: ERROR - before the session"))
        val statuses = backend.calls().filter { it.path == "/client/transactions/log" }.map { it.status }
        // The first upload call got the forced 503 and every later one 200: one failure, then
        // retries that succeed.
        assertEquals("${backend.calls()}", 503, statuses.first())
        assertTrue("${backend.calls()}", statuses.drop(1).all { it == 200 })
    }
}
