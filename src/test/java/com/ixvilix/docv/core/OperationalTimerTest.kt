/*
 * Checks that the SDK's operational timings reach the backend. With the timer reset, the test runs
 * the initial load, the short-code check and the session start. It then uploads a front document
 * image, completes the step and reads the metadata sent with it. Order matters: the load timer
 * starts before the short-code check and is logged after the session starts, and the step is
 * completed only once the image is stored and its metadata has left OperationalTimer.cache. Each
 * timing must be non-negative and carry a timestamp string, and the upload speed must equal the
 * size in MB divided by the upload time in seconds.
 */
package com.ixvilix.docv.core

import com.ixvilix.docv.SdkBackendRule
import android.app.Application
import android.graphics.Bitmap
import androidx.test.core.app.ApplicationProvider
import com.ixvilix.docv.core.internal.patterns.railway.Success
import com.ixvilix.docv.core.internal.structure.OperationalTimer
import ixvilix.api.StepStatus
import ixvilix.api.StepType
import ixvilix.bootstrap.EnvironmentResolver
import ixvilix.cache.Resolver
import ixvilix.config2.ActionStore
import ixvilix.config2.MetaDataKey
import ixvilix.documents.DocumentImage
import ixvilix.payload.StepImagePayload
import ixvilix.payload.SubmitController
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
import stubs.backend.StepRecord

@RunWith(RobolectricTestRunner::class)
class OperationalTimerTest {

    @get:Rule
    val sdk = SdkBackendRule()
    private val backend get() = sdk.server

    private val app: Application = ApplicationProvider.getApplicationContext()

    @Before
    fun startRegistry() {
        // This points the SDK at this test's server before any call is made.
        EnvironmentResolver.hostSetting = backend.baseUrl
    }

    @Test
    fun loadAuthAndImageTimesEndInTheStepMetadata() = runBlocking {
        val core = DocvCore.instance
        // The timer lives on the DocvCore singleton, so it is cleared of timings left by earlier
        // tests.
        core.resetOperationalTimer()
        // As the SDK's entry point does when it starts the verification.
        core.startSDKInitialLoadTimer()
        assertTrue(core.shortCodeVerify(WorkflowConfig("demoShortCode", "en-US", null, false, false, true)) is Success<*, *>)
        assertTrue(core.startSession() is Success<*, *>)
        // As the intro screen does once it is shown.
        core.logSDKInitialLoad(false)

        val tracker = Resolver.resolve(ActionStore::class)
        tracker.updateStepStatus(StepType.DOCUMENT_FRONT, StepStatus.PROCESSING)
        awaitStep { it.type == "DOCUMENT_FRONT" }
        // The bitmap is 1080 by 1920 in ARGB; the size check below uses the bytes the server
        // actually stored, not the bitmap's size.
        val bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)
        Resolver.resolve(SubmitController::class).add(StepImagePayload(StepType.DOCUMENT_FRONT, DocumentImage(bitmap, null), true))
        // The loop waits both for the stored image and for the image metadata key to leave the
        // timer's cache, and only then is the step completed.
        withTimeout(20_000) {
            while (backend.lastTransaction("demoShortCode")!!.imagesOfType("DOCUMENT_FRONT").isEmpty() ||
                MetaDataKey.IMAGE_META_DATA in OperationalTimer.cache) delay(50)
        }
        val imageBytes = backend.lastTransaction("demoShortCode")!!.imagesOfType("DOCUMENT_FRONT").single().bytes.size

        // Completing the step sends the collected metadata to it first.
        tracker.updateStepStatus(StepType.DOCUMENT_FRONT, StepStatus.COMPLETED)
        // The test waits for the step record that carries the upload speed, the last of the values
        // the SDK derives.
        val metadata = awaitStep { it.type == "DOCUMENT_FRONT" && "image_upload_speed_MBps" in it.metadata }.metadata

        for (key in listOf("initial_sdk_load_time", "auth_challenge_time_ms", "auth_verify_time_ms", "image_upload_time_ms")) {
            assertTrue("$key in $metadata", metadata.getValue(key).toLong() >= 0)
            assertTrue("$key in $metadata", metadata.getValue("timestamp for key: '$key'").endsWith(" (ms) since SDK start"))
        }
        assertEquals("true", metadata["document_front_uploaded_successfully"])
        // The size in MB is the byte count divided by 1024 squared; for example, 2,097,152 bytes
        // give 2.0.
        assertEquals(imageBytes / (1024.0 * 1024), metadata.getValue("image_size_MB").toDouble(), 1e-9)
        // The speed is MB divided by seconds; for example, 2.0 MB in 500 ms gives 4.0 MB/s.
        val speed = metadata.getValue("image_size_MB").toDouble() / (metadata.getValue("image_upload_time_ms").toLong() / 1000.0)
        assertEquals(speed, metadata.getValue("image_upload_speed_MBps").toDouble(), 1e-6)
    }

    /**
     * This polls the latest transaction every 50 ms for the first step that matches, and throws a
     * timeout after 20 seconds.
     */
    private suspend fun awaitStep(done: (StepRecord) -> Boolean): StepRecord =
        withTimeout(20_000) {
            var step: StepRecord? = null
            while (step == null) {
                step = backend.lastTransaction("demoShortCode")?.steps?.firstOrNull(done)
                if (step == null) delay(50)
            }
            step
        }
}
