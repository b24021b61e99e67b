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
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.ixvilix.docv.SdkBackendRule
import com.ixvilix.docv.core.internal.patterns.railway.Success
import com.ixvilix.docv.sdk.BackendHostActivity
import com.ixvilix.docv.sdk.Ixvilix
import com.ixvilix.docv.sdk.IxvilixWorkflow
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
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
    private fun documentFrame(name: String, aspect: Float): File {
        val bitmap = Bitmap.createBitmap(1280, 960, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.rgb(40, 40, 40))
        val width = 760f
        val height = width / aspect
        val left = (1280 - width) / 2
        val top = (960 - height) / 2
        canvas.drawRect(left, top, left + width, top + height, Paint().apply { color = Color.rgb(235, 235, 225) })
        val ink = Paint().apply { color = Color.rgb(20, 20, 60) }
        var y = top + 60
        while (y < top + height - 40) {
            canvas.drawRect(left + 280, y, left + width - 60, y + 14, ink)
            y += 40
        }
        canvas.drawRect(left + 40, top + 60, left + 240, top + 300, ink)
        return png(name, bitmap)
    }

    /** A face-coloured oval with dark eyes and mouth on a plain wall, as a PNG file (a tall phone preview). */
    private fun selfieFrame(): File {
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
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }

    /** Clicks through the node's click action (the screen is small: a touch may land on what overlaps it). */
    private fun click(text: String) {
        compose.onNodeWithText(text).performSemanticsAction(SemanticsActions.OnClick)
        idle()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun waitForText(text: String, timeout: Long = 15_000) = try {
        compose.waitUntil(timeout) {
            idle()
            compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()
        }
    } catch (e: ComposeTimeoutException) {
        val roots = compose.onAllNodes(isRoot())
        val screen = (0 until roots.fetchSemanticsNodes().size).joinToString("\n") { roots[it].printToString() }
        throw AssertionError("\"$text\" not shown within $timeout ms; the screen:\n$screen\nchecks: ${server.qualityChecks().map { it.method to it.quality }}\nsteps: ${server.lastTransaction()?.steps?.map { it.type to it.statusHistory }}\nlogs: ${server.lastTransaction()?.logs?.joinToString("\n")}", e)
    }

    /** Starts the SDK for [workflow] and walks to the capture instructions of [document]. */
    private fun startAtInstructions(workflow: IxvilixWorkflow, document: String?) {
        shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>())
            .grantPermissions(Manifest.permission.CAMERA)
        val host = Robolectric.buildActivity(BackendHostActivity::class.java).create().get()
        val started = runBlocking { Ixvilix().registerForActivityResult(host, workflow, null) }
        (started as Success).value.launch(workflow)
        idle()
        Robolectric.buildActivity(VerificationActivity::class.java, shadowOf(host).nextStartedActivity).setup()
        compose.waitForIdle()
        mark("consent")
        click("Continue")
        if (document != null) {
            waitForText(document)
            mark("document selection")
            click(document)
        }
        waitForText("Start")
    }

    private val t0 = System.currentTimeMillis()
    private fun mark(what: String) = println("CaptureTest +${System.currentTimeMillis() - t0} ms: $what")

    private fun screen(): String {
        val roots = compose.onAllNodes(isRoot())
        return (0 until roots.fetchSemanticsNodes().size).joinToString("\n") { roots[it].printToString() }
    }

    private fun waitForDescription(description: String, timeout: Long = 20_000) = compose.waitUntil(timeout) {
        idle()
        compose.onAllNodesWithContentDescription(description).fetchSemanticsNodes().isNotEmpty()
    }

    /** A blank frame of the given size (nothing for the checks to find). */
    private fun blankFrame(name: String, width: Int, height: Int): File {
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        Canvas(bitmap).drawColor(Color.rgb(60, 60, 60))
        return png(name, bitmap)
    }

    private fun imageTypes(code: String) = server.lastTransaction(code)!!.let { t ->
        t.images.map { image -> t.steps.single { it.id == image.stepId }.type to image.type }
    }

    @Test
    fun frontOfAnIdIsCapturedAutomaticallyTheBackByHandAfterTheFallbackThenReadyToSubmit() {
        System.setProperty("ixvilix.camera.frames", documentFrame("card.png", 1.59f).path)
        startAtInstructions(IxvilixWorkflow("documentOnlyShortCode", enableRegionSelection = false), "Driver's license")
        click("Start")
        waitForText("Fit the front of your document in the frame")
        // A frame whose checks all pass is captured by itself.
        waitForText("Check your photo")
        mark("front captured")
        compose.onNodeWithContentDescription("Captured image view").assertExists()
        val check = server.qualityChecks().first()
        assertEquals("DocumentQualityCheck", check.method)
        assertEquals(server.lastTransaction("documentOnlyShortCode")!!.id, check.transactionId)
        assertEquals(true, check.quality.detected && check.quality.requiresBack)

        // The back camera now sees a frame too small for auto capture: the screen falls back to manual.
        System.setProperty("ixvilix.camera.frames", blankFrame("small.png", 640, 960).path)
        click("Continue")
        waitForText("The photo could not be taken automatically")
        mark("back fallback")
        click("Take the photo myself")
        waitForText("Take photo")
        click("Take photo")
        waitForText("Check your photo")
        click("Continue")
        waitForText("Ready to submit")
        mark("ready")
        compose.waitUntil(20_000) { idle(); imageTypes("documentOnlyShortCode").size == 2 }
        assertEquals(listOf("DOCUMENT_FRONT" to "DOCUMENT_FRONT", "DOCUMENT_BACK" to "DOCUMENT_BACK"), imageTypes("documentOnlyShortCode"))
    }

    @Test
    fun takePhotoCapturesTheCurrentFrameRetakeStartsAgainAndTheBackLeadsToSelfieInstructions() {
        System.setProperty("ixvilix.camera.frames", documentFrame("card.png", 1.59f).path)
        startAtInstructions(IxvilixWorkflow("manualCaptureShortCode", enableRegionSelection = false), "Driver's license")
        click("Start")
        waitForText("Take photo")
        mark("manual front")
        click("Take photo")
        waitForText("Check your photo")
        click("Retake")
        waitForText("Take photo")
        assertEquals(0, compose.onAllNodesWithContentDescription("Captured image view").fetchSemanticsNodes().size)
        click("Take photo")
        waitForText("Check your photo")
        click("Continue")
        waitForText("Take photo")
        mark("manual back")
        click("Take photo")
        waitForText("Check your photo")
        click("Continue")
        waitForText("Face the camera directly")
        mark("selfie instructions")
        compose.waitUntil(20_000) { idle(); imageTypes("manualCaptureShortCode").size == 2 }
        assertEquals(listOf("DOCUMENT_FRONT" to "DOCUMENT_FRONT", "DOCUMENT_BACK" to "DOCUMENT_BACK"), imageTypes("manualCaptureShortCode"))
    }

    @Test
    fun aPassportIsCapturedOnOneSideThenTheSelfieWithTheFrontCameraAfterTheCountdown() {
        System.setProperty("ixvilix.camera.frames", documentFrame("passport.png", 1.42f).path)
        System.setProperty("ixvilix.camera.frontFrames", selfieFrame().path)
        startAtInstructions(IxvilixWorkflow("demoShortCode", enableRegionSelection = false), "Passport")
        click("Start")
        waitForText("Fit the photo page in the frame")
        waitForText("Check your photo")
        mark("passport captured")
        assertEquals(true, server.qualityChecks().last().quality.passport)
        click("Continue")
        waitForText("Face the camera directly")
        val documentChecks = server.qualityChecks().size
        click("Start")
        waitForText("Fit your face in the circle")
        mark("selfie screen")
        // The countdown waits 3 s on the main looper, whose clock stands still here until moved.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        waitForText("Check your selfie", 30_000)
        mark("selfie captured")
        val selfieChecks = server.qualityChecks().drop(documentChecks)
        assertEquals(true, selfieChecks.isNotEmpty() && selfieChecks.all { it.method == "SelfieQualityCheck" })
        click("Continue")
        waitForText("Ready to submit")
        compose.waitUntil(20_000) { idle(); imageTypes("demoShortCode").size == 2 }
        assertEquals(listOf("DOCUMENT_FRONT" to "DOCUMENT_FRONT", "SELFIE" to "SELFIE"), imageTypes("demoShortCode"))
    }
}
