/*
 * A JUnit rule that gives each test a new backend replacement on a free port and resets the SDK's
 * process-wide state before the test runs: both caches, the localized strings and
 * androidx.startup's AppInitializer, which it then starts again through InitializationProvider.
 * startVerification goes from an app-like host activity through the SDK's result launcher to the
 * VerificationActivity that the launcher asks for. After each test, the rule clears the host
 * setting and stops the server.
 */
package com.ixvilix.docv

import android.os.Looper
import androidx.startup.AppInitializer
import com.ixvilix.docv.core.internal.patterns.railway.Success
import com.ixvilix.docv.sdk.BackendHostActivity
import com.ixvilix.docv.sdk.Ixvilix
import com.ixvilix.docv.sdk.IxvilixWorkflow
import com.ixvilix.docv.sdk.view.VerificationActivity
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import com.ixvilix.docv.core.internal.localization.LocalizedStrings
import androidx.startup.InitializationProvider
import ixvilix.bootstrap.EnvironmentResolver
import ixvilix.cache.CacheRegistry
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import stubs.backend.BackendServer

/**
 * The backend replacement on a free loopback port, and the SDK's registry started anew as
 * androidx.startup starts it when the process starts, with nothing resolved yet.
 */
class SdkBackendRule : ExternalResource() {
    val server = BackendServer()

    override fun before() {
        // Port 0 asks for any free port, and baseUrl carries the port that was chosen.
        server.start(0)
        CacheRegistry.primaryCache.clear()
        CacheRegistry.secondaryCache.clear()
        // LocalizedStrings.instance outlives a test too: a new one reads the new session.
        LocalizedStrings.reset()
        // AppInitializer outlives a test here as it never outlives a process on a device: drop it.
        AppInitializer::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
        // Because the singleton was set to null just before, the provider builds a new
        // AppInitializer and runs the initializers again instead of reusing the last test's.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.ixvilix.docv.app.androidx-startup")
    }

    /**
     * Starts the SDK for [workflow] from an app activity whose raw config names this backend, as
     * the app does, and opens the VerificationActivity it asks for.
     */
    fun startVerification(workflow: IxvilixWorkflow): ActivityController<VerificationActivity> {
        // The host is set before the host activity is built, so the activity names this test's
        // server.
        BackendHostActivity.host = server.baseUrl
        val host = Robolectric.buildActivity(BackendHostActivity::class.java).create().get()
        // The result is cast to Success on the next line, so a failed registration ends the test
        // with a ClassCastException.
        val started = runBlocking { Ixvilix().registerForActivityResult(host, workflow, null) }
        (started as Success).value.launch(workflow)
        // Idling the main looper lets the launch post its start intent before that intent is read.
        shadowOf(Looper.getMainLooper()).idle()
        return Robolectric.buildActivity(VerificationActivity::class.java, shadowOf(host).nextStartedActivity).setup()
    }

    override fun after() {
        EnvironmentResolver.hostSetting = null
        server.stop()
    }
}
