/*
 * Drives the ready-to-submit screen, the submit and the result the host app receives, under
 * Robolectric against the test backend. startVerification registers on a BackendHostActivity,
 * launches, and builds VerificationActivity from the intent the host started for result.
 * captureAndOpenReadyToSubmit then fills the session and the upload manager's pending steps, and
 * navigates to the ready-to-submit route through a NavController found by reflection.
 * finishAndDeliver hands the verification's result code and intent back to the host, so the
 * registered callback fills results. Setup and teardown reset the sheet's singletons and wait for
 * the backend to go quiet, because SDK state outlives each test in the one process.
 */
package com.ixvilix.docv.sdk.view

import android.content.Intent
import android.net.ConnectivityManager
import android.graphics.Bitmap
import android.os.Looper
import androidx.compose.runtime.State
import java.lang.reflect.Modifier
import java.time.Duration
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedDispatcher
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.isNotDisplayed
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.navigation.NavController
import com.ixvilix.docv.SdkBackendRule
import com.ixvilix.docv.core.internal.patterns.railway.Success
import com.ixvilix.docv.core.ui.DocumentType
import com.ixvilix.docv.core.ui.ISession
import com.ixvilix.docv.core.ui.SessionImageType
import com.ixvilix.docv.sdk.BackendHostActivity
import com.ixvilix.docv.sdk.Ixvilix
import com.ixvilix.docv.sdk.IxvilixResult
import com.ixvilix.docv.sdk.IxvilixWorkflow
import com.ixvilix.docv.core.internal.patterns.events.IEventFlow
import ixvilix.api.NetworkStatus
import ixvilix.api.StepType
import ixvilix.feedback.DefaultEventSource
import ixvilix.feedback.EventSource
import ixvilix.feedback.FeedbackState
import ixvilix.components.SendState
import ixvilix.cache.Resolver
import ixvilix.cache.resolve
import ixvilix.documents.DocumentImage
import ixvilix.error.SessionSubmissionError
import ixvilix.payload.StepImagePayload
import ixvilix.upload.UploadManager
import ixvilix.upload.UploadManagerImpl
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runners.MethodSorters
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubs.backend.BackendServer

/**
 * Ready-to-submit, submit and the result, from the SDK's start against the backend replacement.
 * The captures are put into the session as the capture screens put them once taken
 * (ISession.capture, then the upload manager's pending step that uploads it), and the flow is
 * taken to the ready-to-submit route as the selfie screen's Continue takes it.
 */
@RunWith(RobolectricTestRunner::class)
// A verification's observers and sends outlive its test in this one process and share the sheet's
// state: the tests that watch the sheet run first, the one that does not last.
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
class SubmitResultTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @get:Rule
    val sdk = SdkBackendRule()
    private val server get() = sdk.server

    /**
     * Filled by the registration callback. It starts empty for each test, since JUnit builds a new
     * instance per test method.
     */
    private val results = mutableListOf<IxvilixResult>()
    /**
     * Set by startVerification, which therefore has to run before finishAndDeliver.
     */
    private lateinit var host: ActivityController<BackendHostActivity>
    private lateinit var request: Intent

    @Before
    fun startBackendAndRegistry() {
        BackendHostActivity.host = server.baseUrl
        // The sheet's event source resolves its event flow once, from a process's one registry;
        // here every test starts a registry anew, so it resolves it anew too.
        EventSource::class.java.getDeclaredField("eventFlow").apply { isAccessible = true }
            .set(DefaultEventSource.instance, Resolver.lazyResolve(IEventFlow::class))
    }

    /**
     * What the verification's end resets for the next one (VerificationActivity.onDestroy), as the
     * activities stay up here: the sheet's state and its event source.
     */
    @After
    fun resetWhatTheVerificationsEndResets() {
        DefaultEventSource.instance.enabled = false
        FeedbackState.sending.value = false
        FeedbackState.status.value = SendState.SENDING
        // Lets this test's background sends finish before the next test's backend starts.
        awaitQuietBackend(server)
    }

    @Test
    fun submitWaitsForTheUploadsSubmitsAndTheDoneScreensContinueGivesTheAppComplete() {
        val verification = startVerification(DEMO)
        captureAndOpenReadyToSubmit(verification)
        // onFirst tolerates several nodes carrying the tag, but at least one must exist.
        compose.onAllNodesWithTag("Back of ID").onFirst().assertExists()
        compose.onAllNodesWithTag("Selfie row").onFirst().assertExists()

        compose.onNodeWithText("Submit").performClick()
        waitFor { compose.onAllNodesWithText("Your documents have been submitted").fetchSemanticsNodes().isNotEmpty() }
        val transaction = server.lastTransaction(DEMO)!!
        assertEquals(true, transaction.submitted)
        // Sorting makes the check independent of the order the uploads arrived in.
        assertEquals(listOf("DOCUMENT_BACK", "DOCUMENT_FRONT", "SELFIE"), transaction.images.map { it.type }.sorted())
        // Every upload was answered before the submit was sent.
        val paths = server.calls().map { it.path }
        // If no submit call was made, indexOf gives -1 and the check fails. Otherwise every
        // /images call has to come before the submit.
        assertTrue(paths.indexOfLast { it.endsWith("/images") } < paths.indexOf("/client/transactions/submit"))

        compose.onNodeWithText("Continue").performClick()
        // finishAndDeliver returns the shared results list, which must hold exactly one Complete.
        assertEquals(listOf(IxvilixResult.Complete(transaction.id)), finishAndDeliver(verification))
    }

    @Test
    fun submitWaitsForTheUploadsAlsoWhenTheFrontIsUploadedTwice() {
        val verification = startVerification(DEMO)
        // A front taken and uploaded, then taken again (back from the back screen): two front uploads.
        val front = DocumentImage(Bitmap.createBitmap(1280, 960, Bitmap.Config.ARGB_8888), DocumentType.DRIVERS_LICENSE)
        resolve<ISession>().capture(SessionImageType.DOCUMENT_FRONT, front)
        (Resolver.resolve(UploadManager::class) as UploadManagerImpl).pendingSteps.add(StepImagePayload(StepType.DOCUMENT_FRONT, front, true))
        waitFor { server.lastTransaction(DEMO)!!.images.isNotEmpty() }
        captureAndOpenReadyToSubmit(verification)

        compose.onNodeWithText("Submit").performClick()
        waitFor { compose.onAllNodesWithText("Your documents have been submitted").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Continue").performClick()
        assertEquals(listOf(IxvilixResult.Complete(server.lastTransaction(DEMO)!!.id)), finishAndDeliver(verification))
    }

    @Test
    fun aFailingUploadLeadsThroughRetryToTheErrorScreenWhoseDismissGivesTheAppError() {
        val verification = startVerification(DEMO)
        // The selfie's upload fails on its first try and on the Retry, each sent twice.
        server.failNext("/client/transactions/steps/*/SELFIE/images", 500, times = 4)
        captureAndOpenReadyToSubmit(verification)
        // No Submit is pressed: the error shows from the failing selfie uploads alone.
        waitFor { compose.onAllNodesWithText("Something went wrong").fetchSemanticsNodes().isNotEmpty() }

        compose.onNodeWithText("Retry").performClick()
        waitFor { compose.onAllNodesWithText("Unable to submit").fetchSemanticsNodes().isNotEmpty() }
        assertEquals(false, server.lastTransaction(DEMO)!!.submitted)
        compose.onNodeWithText("Dismiss").performClick()
        assertEquals(listOf(IxvilixResult.Error("Something not right", 100)), finishAndDeliver(verification))
    }

    @Test
    fun lostNetworkWhileSendingShowsTheSheetWithRetryAndRetryOnceOnlineGoesOn() {
        val verification = startVerification(DEMO)
        // The connectivity service is reached through the context that NetworkStatus holds, and
        // its shadow controls the default network.
        val network = shadowOf(NetworkStatus.contextLazy.value.getSystemService(ConnectivityManager::class.java))
        // The network is turned off before the captures are queued, so their uploads are held.
        network.setDefaultNetworkActive(false)
        captureAndOpenReadyToSubmit(verification)
        waitFor { compose.onAllNodesWithText("No internet connection").fetchSemanticsNodes().isNotEmpty() }
        // While offline, no image reaches the backend.
        assertEquals(emptyList<Any>(), server.lastTransaction(DEMO)!!.images)

        network.setDefaultNetworkActive(true)
        compose.onNodeWithText("Retry").performClick()
        // The held uploads go out and the sheet gives the screen back.
        waitFor { server.lastTransaction(DEMO)!!.images.size == 3 }
        waitFor { compose.onNodeWithText("No internet connection").isNotDisplayed() }
    }

    @Test
    fun submitAnsweredWithAServerErrorReachesTheDoneScreenWhoseContinueGivesTheAppError() {
        val verification = startVerification(DEMO)
        captureAndOpenReadyToSubmit(verification)
        // The submit fails on its try and on the SessionApi's retry.
        server.failNext("/client/transactions/submit", 500, times = 2)
        compose.onNodeWithText("Submit").performClick()
        // The Done button must appear even though the submit failed.
        waitFor { compose.onAllNodesWithTag("Done button").fetchSemanticsNodes().isNotEmpty() }
        assertEquals(false, server.lastTransaction(DEMO)!!.submitted)

        compose.onNodeWithText("Continue").performClick()
        assertEquals(listOf(IxvilixResult.Error(SessionSubmissionError.message, SessionSubmissionError.code)), finishAndDeliver(verification))
    }

    private fun startVerification(shortCode: String): VerificationActivity {
        // The activity is only created, so registration happens before it starts. It is started
        // and resumed only afterwards, before the launch.
        host = Robolectric.buildActivity(BackendHostActivity::class.java).create()
        val workflow = IxvilixWorkflow(shortCode = shortCode)
        val started = runBlocking { Ixvilix().registerForActivityResult(host.get(), workflow) { results += it } }
        host.start().resume()
        (started as Success).value.launch(workflow)
        // Robolectric records the start for result rather than running it. Idling lets the launch
        // post it, and the recorded intent is then read back.
        shadowOf(Looper.getMainLooper()).idle()
        request = shadowOf(host.get()).nextStartedActivityForResult.intent
        // setup() takes the activity through create, start and resume, so its Compose content is
        // on screen.
        val verification = Robolectric.buildActivity(VerificationActivity::class.java, request).setup().get()
        compose.waitForIdle()
        return verification
    }

    /**
     * What the capture screens do with a driver's licence's two sides and a selfie once each is
     * taken (ISession.capture, then the upload manager's pending step, which uploads it), then the
     * route the selfie screen's Continue takes.
     */
    private fun captureAndOpenReadyToSubmit(verification: VerificationActivity) {
        // Picking the document type first gives the session on which the three captures are
        // stored.
        val session = resolve<ISession>().useDocumentType(DocumentType.DRIVERS_LICENSE)
        val uploads = Resolver.resolve(UploadManager::class) as UploadManagerImpl
        listOf(
            Triple(SessionImageType.DOCUMENT_FRONT, StepType.DOCUMENT_FRONT, DocumentImage(Bitmap.createBitmap(1280, 960, Bitmap.Config.ARGB_8888), DocumentType.DRIVERS_LICENSE)),
            Triple(SessionImageType.DOCUMENT_BACK, StepType.DOCUMENT_BACK, DocumentImage(Bitmap.createBitmap(1280, 960, Bitmap.Config.ARGB_8888), DocumentType.DRIVERS_LICENSE)),
            Triple(SessionImageType.SELFIE, StepType.SELFIE, DocumentImage(Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888), DocumentType.NONE)),
        ).forEach { (slot, step, image) ->
            session.capture(slot, image)
            uploads.pendingSteps.add(StepImagePayload(step, image, true))
        }
        // The test navigates straight to the route string, skipping the capture screens.
        navController(verification).navigate("ready_to_submit_screen")
        waitFor { compose.onAllNodesWithText("Ready to submit").fetchSemanticsNodes().isNotEmpty() }
    }

    /** VerificationActivity ends; its result goes to the app's launcher as the system hands it on. */
    private fun finishAndDeliver(verification: VerificationActivity): List<IxvilixResult> {
        waitFor { verification.isFinishing }
        // receiveResult matches the pending request by its intent and delivers the verification's
        // result code and data to the host, where the launcher's callback adds to results.
        shadowOf(host.get()).receiveResult(request, shadowOf(verification).resultCode, shadowOf(verification).resultIntent)
        shadowOf(Looper.getMainLooper()).idle()
        return results
    }

    /** Waits, letting the main looper and its clock run meanwhile. */
    private fun waitFor(condition: () -> Boolean) =
        compose.waitUntil(15_000) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); condition() }

    private companion object {
        const val DEMO = "demoShortCode"
    }
}

/** The NavHost's controller, reached through the back handler the NavHost gives the activity. */
internal fun navController(activity: ComponentActivity): NavController {
    // Reads the dispatcher's callback list through reflection. firstNotNullOf throws
    // NoSuchElementException when no callback leads to a controller.
    val callbacks = OnBackPressedDispatcher::class.java.getDeclaredField("onBackPressedCallbacks")
        .apply { isAccessible = true }.get(activity.onBackPressedDispatcher) as Iterable<*>
    return callbacks.firstNotNullOf { heldNavController(it, 3) }
}

/**
 * A depth-limited search through instance fields. State values are unwrapped without using up
 * depth, and the NavController check runs before the depth check, so at depth 0 the object itself
 * can still match. Starting at 3 from a callback, a controller up to three field hops away is
 * found. Static and primitive fields are skipped, and the first non-null hit in field order wins.
 */
private fun heldNavController(held: Any?, depth: Int): NavController? = when {
    held is NavController -> held
    held is State<*> -> heldNavController(held.value, depth)
    held == null || depth == 0 -> null
    else -> held.javaClass.declaredFields.filter { !Modifier.isStatic(it.modifiers) && !it.type.isPrimitive }
        .firstNotNullOfOrNull { heldNavController(it.apply { isAccessible = true }.get(held), depth - 1) }
}

/**
 * Waits until the SDK's background sends (queued steps, buffered logs) have stopped reaching
 * [server], so none is still running when the next test starts the registry anew.
 */
internal fun awaitQuietBackend(server: BackendServer) {
    // Starting at -1 means the first read never matches. The function returns once two reads 300
    // ms apart agree: counts 10, 14, 14 return after the third read. After 40 reads (about 12 s),
    // it returns without failing.
    var seen = -1
    repeat(40) {
        val now = server.calls().size
        if (now == seen) return
        seen = now
        Thread.sleep(300)
    }
}
