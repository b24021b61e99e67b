/*
 * Drives the SDK's submit queue against the backend replacement through a whole session: step
 * creation, image upload, status updates, waiting while offline and the final submit. The test
 * first checks that androidx.startup registers RegistryInitializer and points the SDK at the
 * server. It then starts a session, moves steps through ActionStore and watches the server's
 * latest transaction for each effect. Failures are forced with failNext, and the network is
 * switched off and on through the ConnectivityManager shadow. In both cases, payloads wait in
 * OperationalQueue.retryQueue until retry() sends them, and the steps on the server must keep the
 * order in which they were started.
 */
package com.ixvilix.docv.core.internal.patterns.queue

import com.ixvilix.docv.SdkBackendRule
import android.app.Application
import android.content.ComponentName
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.startup.InitializationProvider
import androidx.test.core.app.ApplicationProvider
import com.ixvilix.docv.core.DocvCore
import com.ixvilix.docv.core.internal.RegistryInitializer
import com.ixvilix.docv.core.internal.patterns.railway.Success
import ixvilix.api.NetworkStatus
import ixvilix.api.StepStatus
import ixvilix.api.StepType
import ixvilix.bootstrap.EnvironmentResolver
import ixvilix.cache.Resolver
import ixvilix.config2.ActionStore
import ixvilix.documents.DocumentImage
import ixvilix.payload.StepImagePayload
import ixvilix.payload.SubmitController
import ixvilix.payload.SubmitSessionPayload
import ixvilix.session.WorkflowConfig
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubs.backend.TransactionSnapshot

@RunWith(RobolectricTestRunner::class)
class OperationalQueueTest {

    @get:Rule
    val sdk = SdkBackendRule()
    private val backend get() = sdk.server

    private val app: Application = ApplicationProvider.getApplicationContext()

    /**
     * Starts the registry as androidx.startup does when the process starts, with nothing resolved
     * yet, then points the SDK at the backend replacement.
     */
    @Before
    fun startRegistry() {
        // This reads the manifest entry of androidx.startup's provider; the initializer's
        // meta-data value must be androidx.startup, or the registry would not start with the
        // process.
        val provider = app.packageManager.getProviderInfo(
            ComponentName(app, InitializationProvider::class.java), PackageManager.GET_META_DATA
        )
        assertEquals("androidx.startup", provider.metaData.getString(RegistryInitializer::class.java.name))
        // Set, as the SDK's configuration sets it, after the registry has started.
        EnvironmentResolver.hostSetting = backend.baseUrl
    }

    @Test
    fun stepsImagesAndTheSubmitGoThroughTheQueueAndAFailedCreationIsRetried() = runBlocking {
        val queue = Resolver.resolve(SubmitController::class)
        // The resolved SubmitController must be the queue under test, or the later casts to
        // OperationalQueue would fail.
        assertTrue(queue is OperationalQueue)
        val session = DocvCore.instance.shortCodeVerify(WorkflowConfig("demoShortCode", "en-US", null, false, false, true))
        assertTrue("$session", session is Success<*, *>)
        val started = DocvCore.instance.startSession()
        assertTrue("$started", started is Success<*, *>)
        val tracker = Resolver.resolve(ActionStore::class)

        tracker.updateStepStatus(StepType.DOCUMENT_FRONT, StepStatus.PROCESSING)
        // Moving a step to PROCESSING creates that step on the server with status STARTED, and
        // exactly one such step is expected.
        val front = awaitTransaction { it.stepsOfType("DOCUMENT_FRONT").isNotEmpty() }.stepsOfType("DOCUMENT_FRONT").single()
        assertEquals("STARTED", front.status)

        // The captured image goes to the step of its type.
        queue.add(StepImagePayload(StepType.DOCUMENT_FRONT, DocumentImage(Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888), null), true))
        val image = awaitTransaction { it.imagesOfType("DOCUMENT_FRONT").isNotEmpty() }.imagesOfType("DOCUMENT_FRONT").single()
        // The image is tied to its step through the step's id.
        assertEquals(front.id, image.stepId)

        // Both attempts of the creation fail, so the payload waits in the retry queue until retry().
        backend.failNext("/client/transactions/steps", 503, times = 2)
        // With two 503s queued, both tries to create the SELFIE step fail, so the server has no
        // SELFIE step while its payload sits in the retry queue.
        tracker.updateStepStatus(StepType.SELFIE, StepStatus.PROCESSING)
        withTimeout(20_000) { while ((queue as OperationalQueue).retryQueue.isEmpty()) delay(50) }
        assertTrue(backend.lastTransaction("demoShortCode")!!.stepsOfType("SELFIE").isEmpty())

        // The callback fails the test if retry invokes it.
        queue.retry { fail("retry failed") }
        awaitTransaction { it.stepsOfType("SELFIE").isNotEmpty() }
        // The retried SELFIE step lands after DOCUMENT_FRONT, so the start order is kept.
        assertEquals(listOf("DOCUMENT_FRONT", "SELFIE"), backend.lastTransaction("demoShortCode")!!.steps.map { it.type })

        // A status update goes to the step too, after the same retry.
        backend.failNext("/client/transactions/steps/*/update", 503, times = 2)
        // The status update for the existing front step meets its two 503s and waits in the retry
        // queue the same way.
        tracker.updateStepStatus(StepType.DOCUMENT_FRONT, StepStatus.COMPLETED)
        withTimeout(20_000) { while ((queue as OperationalQueue).retryQueue.isEmpty()) delay(50) }
        queue.retry { fail("retry failed") }
        // The step is looked up by the id it got at creation, which proves the update reached that
        // very step.
        awaitTransaction { it.step(front.id)!!.status == "COMPLETED" }

        // Offline, step payloads wait (a retry sends nothing); once the network is back they go out in order.
        val connectivity = NetworkStatus.contextLazy.value.getSystemService(ConnectivityManager::class.java)!!
        // The active network's capabilities are replaced by an empty set with no transport, which
        // takes the device offline.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance())
        tracker.updateStepStatus(StepType.DOCUMENT_BACK, StepStatus.PROCESSING)
        tracker.updateStepStatus(StepType.DOCUMENT_SELECT, StepStatus.PROCESSING)
        // Both new step payloads wait, so the queue holds at least two items.
        withTimeout(20_000) { while ((queue as OperationalQueue).retryQueue.size < 2) delay(50) }
        queue.retry { fail("retry failed") }
        // While offline, a retry sends nothing, so the server still has only the front and selfie
        // steps.
        assertEquals(2, backend.lastTransaction("demoShortCode")!!.steps.size)
        // Adding the Wi-Fi transport brings the network back.
        shadowOf(connectivity).setNetworkCapabilities(
            connectivity.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI) }
        )
        queue.retry { fail("retry failed") }
        // After this retry, both waiting steps reach the server, four steps in all, in the order
        // they were started.
        awaitTransaction { it.steps.size == 4 }
        assertEquals(
            listOf("DOCUMENT_FRONT", "SELFIE", "DOCUMENT_BACK", "DOCUMENT_SELECT"),
            backend.lastTransaction("demoShortCode")!!.steps.map { it.type }
        )

        // The submit goes through the same queue; the server marks the transaction submitted, and
        // the queue's isSessionSubmitted value then becomes true.
        queue.addSubmitSessionPayload(SubmitSessionPayload(true))
        awaitTransaction { it.submitted }
        withTimeout(20_000) { while (!queue.isSessionSubmitted.value) delay(50) }
    }

    /**
     * This reads the latest transaction every 50 ms until done holds, with a 20 second limit; a
     * missing transaction counts as not done.
     */
    private suspend fun awaitTransaction(done: (TransactionSnapshot) -> Boolean): TransactionSnapshot =
        withTimeout(20_000) {
            var snapshot = backend.lastTransaction("demoShortCode")
            while (snapshot == null || !done(snapshot)) {
                delay(50)
                snapshot = backend.lastTransaction("demoShortCode")
            }
            snapshot
        }
}
