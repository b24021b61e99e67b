/*
 * Drives the capture screens under Robolectric with native graphics. PNG frames drawn here are
 * named through the system properties ixvilix.camera.frames (documents) and
 * ixvilix.camera.frontFrames (front camera), and the tests walk the flow through Compose semantics
 * while checking the backend's quality checks and uploaded images. Each test sets the frame
 * properties first; startAtInstructions then grants the camera permission, starts the verification
 * and walks to the instruction screen. @After clears both properties so that a later test never
 * reads stale frames. Every wait idles the main looper while it polls, so work the SDK posts to
 * the main thread gets to run.
 */
package com.ixvilix.docv.sdk.view

import android.Manifest
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.ComposeTimeoutException
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.printToString
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.test.core.app.ApplicationProvider
import com.ixvilix.docv.SdkBackendRule
import com.ixvilix.docv.sdk.BackendHostActivity
import com.ixvilix.docv.sdk.IxvilixWorkflow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import stubs.backend.FrameQuality
import java.io.File
import java.time.Duration

/** Capture jobs from the capture-instruction screen, the camera stand-in serving drawn frames. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CaptureTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @get:Rule
    val sdk = SdkBackendRule()
    private val server get() = sdk.server

    @get:Rule
    val temp = TemporaryFolder()

    @Before
    fun startBackend() {
        BackendHostActivity.host = server.baseUrl
    }

    @After
    fun clearFrames() {
        System.clearProperty("ixvilix.camera.frames")
        System.clearProperty("ixvilix.camera.frontFrames")
    }

    /** A light card of the given aspect with dark text lines, on a dark desk, as a PNG file. */
    private fun documentFrame(name: String, aspect: Float, frameWidth: Int = 1280, frameHeight: Int = 960, cardShare: Float = 0.6f): File {
        val bitmap = Bitmap.createBitmap(frameWidth, frameHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.rgb(40, 40, 40))
        // A cardShare of 0 returns the bare desk with no card on it.
        if (cardShare == 0f) return png(name, bitmap)
        val width = frameWidth * cardShare
        val height = width / aspect
        val left = (frameWidth - width) / 2
        val top = (frameHeight - height) / 2
        canvas.drawRect(left, top, left + width, top + height, Paint().apply { color = Color.rgb(235, 235, 225) })
        val ink = Paint().apply { color = Color.rgb(20, 20, 60) }
        var y = top + 60
        while (y < top + height - 40) {
            canvas.drawRect(left + width * 0.37f, y, left + width * 0.92f, y + 14, ink)
            y += 40
        }
        canvas.drawRect(left + width * 0.05f, top + height * 0.12f, left + width * 0.31f, top + height * 0.62f, ink)
        return png(name, bitmap)
    }

    /** A face-coloured oval with dark eyes and mouth on a plain wall, as a PNG file (a tall phone preview). */
    private fun selfieFrame(): File {
        // A 720 × 1280 portrait frame. The oval is 360 px wide and 440 px tall, centred
        // horizontally at x = 360.
        val bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.rgb(70, 90, 120))
        canvas.drawOval(180f, 420f, 540f, 860f, Paint().apply { color = Color.rgb(225, 180, 150) })
        val ink = Paint().apply { color = Color.rgb(30, 20, 20) }
        canvas.drawCircle(290f, 580f, 24f, ink)
        canvas.drawCircle(430f, 580f, 24f, ink)
        canvas.drawRect(300f, 740f, 420f, 764f, ink)
        return png("selfie.png", bitmap)
    }

    private fun png(name: String, bitmap: Bitmap): File {
        val file = temp.newFile(name)
        // PNG is lossless, so the quality argument of 100 has no effect.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }

    /** Clicks through the node's click action (the screen is small: a touch may land on what overlaps it). */
    private fun click(text: String) {
        compose.onNodeWithText(text).performSemanticsAction(SemanticsActions.OnClick)
        idle()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Each poll idles the main looper before looking for the text. On timeout, the error carries
     * every step's type and status history from the last transaction plus the printed semantics
     * tree, so a failing wait shows where the flow stopped.
     */
    private fun waitForText(text: String, timeout: Long = 15_000) = try {
        compose.waitUntil(timeout) {
            idle()
            compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()
        }
    } catch (e: ComposeTimeoutException) {
        // lastTransaction() can be null when no transaction exists yet, hence the safe calls.
        val steps = server.lastTransaction()?.steps?.map { it.type to it.statusHistory }
        throw AssertionError("\"$text\" not shown within $timeout ms; steps $steps; the screen:\n${screen()}", e)
    }

    /** Starts the SDK for [workflow] and walks to the capture instructions of [document]. */
    private fun startAtInstructions(workflow: IxvilixWorkflow, document: String?) {
        // The permission is granted on the application's shadow, so permission checks for the
        // camera succeed.
        shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>())
            .grantPermissions(Manifest.permission.CAMERA)
        sdk.startVerification(workflow)
        // The first screen's Continue is pressed only after the composition settles.
        compose.waitForIdle()
        click("Continue")
        // With a null document the list is not touched, and Start is expected to follow Continue
        // directly.
        if (document != null) {
            waitForText(document)
            click(document)
        }
        waitForText("Start")
    }

    private fun screen(): String {
        // isRoot also matches separate roots such as dialogs and popups, so each root's tree is
        // printed in turn.
        val roots = compose.onAllNodes(isRoot())
        return (0 until roots.fetchSemanticsNodes().size).joinToString("\n") { roots[it].printToString() }
    }

    /**
     * Pairs the type of the step that owns each uploaded image with the image's own type, in the
     * order the backend lists the images. single throws unless exactly one step has the image's
     * stepId.
     */
    private fun imageTypes(code: String) = server.lastTransaction(code)!!.let { t ->
        t.images.map { image -> t.steps.single { it.id == image.stepId }.type to image.type }
    }

    @Test
    fun frontAndBackOfAnIdAreCapturedAutomaticallyThenReadyToSubmitWithEachImageOnItsStep() {
        System.setProperty("ixvilix.camera.frames", documentFrame("card.png", 1.59f).path)
        startAtInstructions(IxvilixWorkflow("documentOnlyShortCode", enableRegionSelection = false), "Driver's license")
        click("Start")
        waitForText("Fit the front of your document in the frame")
        // A frame whose checks all pass is captured by itself.
        waitForText("Check your photo")
        compose.onNodeWithContentDescription("Captured image view").assertExists()
        // The first recorded check is the first frame that was judged.
        val check = server.qualityChecks().first()
        assertEquals("DocumentQualityCheck", check.method)
        assertEquals(server.lastTransaction("documentOnlyShortCode")!!.id, check.transactionId)
        // The check must report both that a card was detected and that its back is required.
        assertEquals(true, check.quality.detected && check.quality.requiresBack)

        click("Continue")
        waitForText("Fit the back of your document in the frame")
        waitForText("Check your photo")
        click("Continue")
        // Document-only: no selfie.
        waitForText("Ready to submit")
        // Uploads run in the background after Ready to submit shows, so the test polls until both
        // images are on the transaction.
        compose.waitUntil(20_000) { idle(); imageTypes("documentOnlyShortCode").size == 2 }
        assertEquals(listOf("DOCUMENT_FRONT" to "DOCUMENT_FRONT", "DOCUMENT_BACK" to "DOCUMENT_BACK"), imageTypes("documentOnlyShortCode"))
        // Each upload is the cropped PNG of a captured frame, the card still in it.
        for (image in server.lastTransaction("documentOnlyShortCode")!!.images) {
            // measure runs on the uploaded bytes. A null result fails the test through !!.
            assertEquals(true, FrameQuality.measure(image.bytes, FrameQuality.DOCUMENT)!!.detected)
        }
    }

    @Test
    fun whenNoFramePassesBeforeTheTimeoutTheScreenFallsBackToManualCapture() {
        // An empty desk: nothing for the checks to find. The timer runs 15 s of real time.
        System.setProperty("ixvilix.camera.frames", documentFrame("desk.png", 1.59f, cardShare = 0f).path)
        startAtInstructions(IxvilixWorkflow("documentOnlyShortCode", enableRegionSelection = false), "Driver's license")
        click("Start")
        waitForText("Fit the front of your document in the frame")
        // 25 s leaves headroom over the screen's 15 s timer.
        waitForText("The photo could not be taken automatically", 25_000)
        // Checks must have run, and none of them may have found a document.
        assertEquals(true, server.qualityChecks().isNotEmpty() && server.qualityChecks().none { it.quality.detected })
        click("Take the photo myself")
        waitForText("Take photo")
    }

    @Test
    fun aFrameTooSmallForAutoCaptureFallsBackToTakingThePhotoByHand() {
        // A 640 × 960 frame holds a card only 640 × 0.6 = 384 px wide and 384 / 1.59 ≈ 241.5 px
        // high.
        System.setProperty("ixvilix.camera.frames", documentFrame("small.png", 1.59f, 640, 960).path)
        startAtInstructions(IxvilixWorkflow("documentOnlyShortCode", enableRegionSelection = false), "Driver's license")
        click("Start")
        waitForText("The photo could not be taken automatically")
        click("Take the photo myself")
        waitForText("Take photo")
        click("Take photo")
        waitForText("Check your photo")
        compose.onNodeWithContentDescription("Captured image view").assertExists()
    }

    @Test
    fun takePhotoCapturesTheCurrentFrameRetakeStartsAgainAndTheBackLeadsToSelfieInstructions() {
        System.setProperty("ixvilix.camera.frames", documentFrame("card.png", 1.59f).path)
        startAtInstructions(IxvilixWorkflow("manualCaptureShortCode", enableRegionSelection = false), "Driver's license")
        click("Start")
        // With this short code, Take photo appears right after Start, so every capture here is by
        // hand.
        waitForText("Take photo")
        click("Take photo")
        waitForText("Check your photo")
        click("Retake")
        waitForText("Take photo")
        // After Retake, no captured image view is left on the screen.
        assertEquals(0, compose.onAllNodesWithContentDescription("Captured image view").fetchSemanticsNodes().size)
        click("Take photo")
        waitForText("Check your photo")
        click("Continue")
        waitForText("Take photo")
        click("Take photo")
        waitForText("Check your photo")
        click("Continue")
        waitForText("Face the camera directly")
        // Front and back are uploaded while the flow has already moved on to the selfie
        // instructions.
        compose.waitUntil(20_000) { idle(); imageTypes("manualCaptureShortCode").size == 2 }
        assertEquals(listOf("DOCUMENT_FRONT" to "DOCUMENT_FRONT", "DOCUMENT_BACK" to "DOCUMENT_BACK"), imageTypes("manualCaptureShortCode"))
    }

    @Test
    fun aPassportIsCapturedOnOneSideThenTheSelfieWithTheFrontCameraAfterTheCountdown() {
        // Aspect 1.42 on the default frame gives a page 768 px wide and 768 / 1.42 ≈ 541 px high.
        System.setProperty("ixvilix.camera.frames", documentFrame("passport.png", 1.42f).path)
        System.setProperty("ixvilix.camera.frontFrames", selfieFrame().path)
        startAtInstructions(IxvilixWorkflow("demoShortCode", enableRegionSelection = false), "Passport")
        click("Start")
        waitForText("Fit the photo page in the frame")
        waitForText("Check your photo")
        // The latest document check must flag a passport.
        assertEquals(true, server.qualityChecks().last().quality.passport)
        click("Continue")
        waitForText("Face the camera directly")
        click("Start")
        waitForText("Fit your face in the circle")
        // No frame is judged before the countdown, which waits 3 s on the main looper (its clock
        // stands still here until moved).
        assertEquals(emptyList<Any>(), server.qualityChecks().filter { it.method == "SelfieQualityCheck" })
        // idleFor moves the looper clock forward by 3 s, which runs the countdown's delayed work.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        waitForText("Check your selfie", 30_000)
        val selfieChecks = server.qualityChecks().filter { it.method == "SelfieQualityCheck" }
        assertEquals(true, selfieChecks.isNotEmpty() && selfieChecks.last().quality.detected)
        click("Continue")
        waitForText("Ready to submit")
        compose.waitUntil(20_000) { idle(); imageTypes("demoShortCode").size == 2 }
        // A passport has one side, so only the front and the selfie are uploaded.
        assertEquals(listOf("DOCUMENT_FRONT" to "DOCUMENT_FRONT", "SELFIE" to "SELFIE"), imageTypes("demoShortCode"))
    }
}
