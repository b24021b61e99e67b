/*
 * Checks the SDK's registration path under Robolectric: registerForActivityResult runs on a
 * created activity's lifecycleScope against the test backend, whose address reaches the SDK
 * through the raw config resource that BackendHostActivity rewrites. Each test first stores the
 * backend's baseUrl in BackendHostActivity.host, so that value is in place before any activity is
 * built and its resources are read. A known short code must give the launcher, with no callback
 * result yet and with the short-code, authorize, transaction and config calls all answered.
 * Unknown and empty short codes must end in errors, and no transaction may be created.
 */
package com.ixvilix.docv.sdk

import com.ixvilix.docv.SdkBackendRule
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.ixvilix.docv.sdk.view.VerificationActivity
import ixvilix.error.EmptyShortCodeError
import kotlinx.coroutines.runBlocking
import android.content.res.Resources
import android.os.Looper
import java.io.ByteArrayOutputStream
import java.io.InputStream
import java.util.Properties
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.lifecycleScope
import com.ixvilix.docv.core.internal.patterns.railway.Either
import com.ixvilix.docv.core.internal.patterns.railway.Failure
import com.ixvilix.docv.core.internal.patterns.railway.Success
import com.ixvilix.docv.core.response.errors.external.IxvilixError
import ixvilix.error.InvalidShortCodeError
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * An app whose raw `config` resource names the host the backend replacement listens on: the
 * project's own config with its sdkHost set to that host.
 */
class BackendHostActivity : ComponentActivity() {
    /**
     * Built once per activity, on the first getResources call. It shares the real resources'
     * assets, display metrics and configuration, so every lookup except openRawResource behaves as
     * it did before.
     */
    private val withHost by lazy {
        val base = super.getResources()
        object : Resources(base.assets, base.displayMetrics, base.configuration) {
            // Every raw resource is parsed as a Properties file and written back out as a new
            // stream, but only the one named config gets sdkHost set. host is read on each call,
            // not when the wrapper is built.
            override fun openRawResource(id: Int): InputStream = Properties().run {
                load(base.openRawResource(id))
                // getIdentifier runs on the wrapper itself, which does not override it, and
                // packageName is the activity's.
                if (id == getIdentifier("config", "raw", packageName)) setProperty("sdkHost", host)
                // With null comments, store still writes a date comment line, which load skips
                // when the SDK reads the stream back.
                ByteArrayOutputStream().also { store(it, null) }.toByteArray().inputStream()
            }
        }
    }

    /**
     * Anything that reads resources through this activity gets the wrapper, never the base
     * resources.
     */
    override fun getResources(): Resources = withHost

    companion object {
        var host = ""
    }
}

/**
 * The SDK's start as the app runs it: registerForActivityResult on a created activity, against the
 * backend replacement on a free loopback port that the raw `config` resource names.
 */
@RunWith(RobolectricTestRunner::class)
class IxvilixStartTest {

    @get:Rule
    val sdk = SdkBackendRule()
    /**
     * A getter, so it always reads the server that the rule currently holds.
     */
    private val backend get() = sdk.server

    /** Starts the backend replacement, then the registry as androidx.startup starts it in a new process. */
    @Before
    fun startBackendAndRegistry() {
        BackendHostActivity.host = backend.baseUrl
    }


    /** Runs the registration on the activity's lifecycleScope, as the app does, idling the main looper until it ends. */
    private fun register(shortCode: String, results: MutableList<IxvilixResult>, sdk: Ixvilix = Ixvilix()): Either<ActivityResultLauncher<IxvilixWorkflow>, IxvilixError> {
        // The activity is only created, never started or resumed, so the registration happens
        // while it is in the CREATED state.
        val activity = Robolectric.buildActivity(BackendHostActivity::class.java).create().get()
        var result: Either<ActivityResultLauncher<IxvilixWorkflow>, IxvilixError>? = null
        // lifecycleScope dispatches to the main thread, so the body only makes progress when the
        // loop below idles the main looper.
        val call = activity.lifecycleScope.launch {
            result = sdk.registerForActivityResult(activity, IxvilixWorkflow(shortCode = shortCode)) { results += it }
        }
        // The loop polls for up to 60 s. Each pass runs the queued main-looper work, then sleeps
        // 20 ms to give work off the main thread time to post back.
        val deadline = System.currentTimeMillis() + 60_000
        while (!call.isCompleted && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // Failing here gives a readable message when the deadline passes, rather than a bare
        // NullPointerException from result!!.
        assertTrue("registration did not end", call.isCompleted)
        return result!!
    }

    @Test
    fun aKnownShortCodeGivesTheLauncherAfterTheSessionAndConfigsAreLoaded() {
        val results = mutableListOf<IxvilixResult>()
        val sdk = Ixvilix()
        val result = register("demoShortCode", results, sdk)

        // Success holds the launcher. The callback list must stay empty, because nothing has been
        // launched yet.
        assertTrue("$result", result is Success<*, *> && result.value is ActivityResultLauncher<*>)
        assertTrue(results.isEmpty())
        assertFalse(backend.lastTransaction("demoShortCode")!!.sessions.isEmpty())
        // Only 2xx answers count, so a path that was called but failed does not satisfy the loop
        // below.
        val answered = backend.calls().filter { it.status in 200..299 }.map { it.path }
        for (path in listOf("/shortcode", "/authorize/client", "/client/transactions", "/client/configs/transaction", "/client/configs/sdk-versions")) {
            assertTrue("$path not answered: ${backend.calls()}", path in answered)
        }

        // The session result carries the transaction id that the server issued.
        val transaction = backend.lastTransaction("demoShortCode")!!
        assertEquals(IxvilixResult.Complete(transaction.id), sdk.getSessionResult())
        // createIntent starts a session, then gives the intent for VerificationActivity.
        val intent = runBlocking { sdk.createIntent(ApplicationProvider.getApplicationContext(), IxvilixWorkflow(shortCode = "demoShortCode")) }
        assertEquals(VerificationActivity::class.java.name, ((intent as Success<*, *>).value as Intent).component!!.className)
        // createIntent must add exactly one session to the same transaction.
        assertEquals(transaction.sessions.size + 1, backend.lastTransaction("demoShortCode")!!.sessions.size)
    }

    @Test
    fun anUnknownShortCodeEndsInTheErrorSideAndTheCallbackGetsTheError() {
        val results = mutableListOf<IxvilixResult>()
        val result = register("noSuchShortCode", results)

        // The error side of Either holds InvalidShortCodeError.
        assertTrue("$result", result is Failure<*, *> && result.value is InvalidShortCodeError)
        assertEquals(1, results.size)
        val error = (result as Failure<*, *>).value as IxvilixError
        // The callback receives the same error, built from its message as a string and its code.
        assertEquals(IxvilixResult.Error(error.message.toString(), error.code), results.single())
        assertEquals(null, backend.lastTransaction())

        // An empty short code is refused before any call: the workflow's config throws EmptyShortCodeError.
        val activity = Robolectric.buildActivity(BackendHostActivity::class.java).create().get()
        // null is passed as the callback. runCatching captures what runBlocking throws, so the
        // test can check its type.
        val thrown = runCatching { runBlocking { Ixvilix().registerForActivityResult(activity, IxvilixWorkflow(shortCode = ""), null) } }
        assertTrue("$thrown", thrown.exceptionOrNull() is EmptyShortCodeError)
        assertEquals(null, backend.lastTransaction())
    }
}
