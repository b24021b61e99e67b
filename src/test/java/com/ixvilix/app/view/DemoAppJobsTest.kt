/*
 * Drives the demo app's intro cards, the workflow start and the flow-complete screen under
 * Robolectric. SdkBackendRule provides a backend server whose recorded transactions and calls the
 * tests assert on. Camera frames come from the file named by the ixvilix.camera.frames system
 * property, which tests fill with generated QR code PNGs and which @After clears. The helpers
 * chain together. fromTheIntro taps a card and answers the camera request. nextStarted polls for
 * and consumes the next started activity. startWorkflow builds StartWorkflowActivity after
 * rewriting its raw config to point at the backend.
 */
package com.ixvilix.app.view

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import android.view.ContextThemeWrapper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.click
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.text.TextLayoutResult
import androidx.lifecycle.Lifecycle
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.ixvilix.docv.SdkBackendRule
import com.ixvilix.docv.app.R
import com.ixvilix.docv.sdk.view.VerificationActivity
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.InputStream
import java.util.Properties
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

/** The demo app's jobs, each run from the intro screen or the activity that offers it. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DemoAppJobsTest {

    /**
     * The rule launches nothing itself; the tests start activities, and the rule finds their
     * compose content.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Provides sdk.server, whose base URL, recorded transactions and call log the tests read.
     */
    @get:Rule
    val sdk = SdkBackendRule()

    /**
     * Holds the generated QR code PNGs, and JUnit deletes the folder after each test.
     */
    @get:Rule
    val files = TemporaryFolder()

    private val app: Application = ApplicationProvider.getApplicationContext()

    /**
     * System properties last for the whole JVM. Without this cleanup, one test's QR code would
     * keep feeding frames to the next test.
     */
    @After
    fun noMoreFrames() {
        System.clearProperty("ixvilix.camera.frames")
    }

    @Test
    fun captureAndVerifyScansTheQrCodeAndStartsTheWorkflowWithItsCodeAndLocale() {
        // The first scan answers the camera request. The second scan passes false because the
        // grant from the first stays on the application for the rest of the test.
        val started = scanFromTheIntro("https://launch.workflow.qa.example/?code=documentOnlyShortCode&locale=fr", asksForCamera = true)
        assertEquals(StartWorkflowActivity::class.java.name, started.component?.className)
        assertEquals("documentOnlyShortCode", started.getStringExtra(IxvilixAppConstants.SHORT_CODE))

        // The locale from the QR code's query has to reach the last session the backend recorded
        // for this short code. The !! fails the test if no transaction was recorded.
        val verification = startWorkflow(started)
        assertEquals(VerificationActivity::class.java.name, verification.component?.className)
        assertEquals("fr", sdk.server.lastTransaction("documentOnlyShortCode")!!.sessions.last().locale)

        // A QR code without a code: the Invalid QR code snackbar, and no workflow starts.
        val noCode = scanFromTheIntro("https://launch.workflow.qa.example/?locale=fr", asksForCamera = false)
        // The intent is launched directly, without startWorkflow, because the check is only that
        // the snackbar appears and that nothing starts.
        ActivityScenario.launch<StartWorkflowActivity>(noCode).use { scenario ->
            compose.onNodeWithText("Invalid QR code", substring = true).assertExists()
            // nextStartedActivity is null when nothing has started since nextStarted cleared the
            // earlier intents.
            scenario.onActivity { assertNull(shadowOf(it).nextStartedActivity) }
        }
    }

    @Test
    fun aQrCodeKeptInViewStartsTheWorkflowOnceAndAgainWhenTheScreenIsBackInFront() {
        // The property and the permission are set up here rather than through scanFromTheIntro,
        // because fromTheIntro closes its scenario and this test needs the scenario open across
        // lifecycle changes.
        System.setProperty("ixvilix.camera.frames", qrCodeImage("https://launch.workflow.qa.example/?code=documentOnlyShortCode"))
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        // commit writes synchronously, so the splash counts as already shown and MainActivity
        // opens directly on the intro screen.
        app.getSharedPreferences(IxvilixAppConstants.SPLASH_SHARED_PREFS, Context.MODE_PRIVATE).edit()
            .putBoolean(IxvilixAppConstants.IS_SPLASH_DISPLAYED, true).commit()
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            compose.onNodeWithText(app.getString(R.string.capture_and_verify)).performClick()
            // The first detection starts the workflow once, and nextStarted consumes that intent
            // and clears any others.
            nextStarted(scenario)
            // The workflow comes to the front: the scanner pauses while the camera, still started, keeps analyzing.
            scenario.moveToState(Lifecycle.State.STARTED)
            // Fifty rounds of 50 ms give about 2.5 s of real time, idling the main looper each
            // round. The QR code is still in view all that time, yet nothing may start while the
            // scanner is paused.
            repeat(50) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idle() }
            scenario.onActivity { assertNull(shadowOf(it).nextStartedActivity) }
            // Back in RESUMED, the scanner acts on the same code again and starts the workflow a
            // second time.
            scenario.moveToState(Lifecycle.State.RESUMED)
            assertEquals(StartWorkflowActivity::class.java.name, nextStarted(scenario).component?.className)
        }
    }

    @Test
    fun captureOnlyStartsTheDemoWorkflowWhichSendsNoSteps() {
        // Capture only goes through the same camera request but needs no QR code. Its intent
        // carries the demo short code and sets the demo flag to true.
        val started = fromTheIntro(R.string.capture_only, asksForCamera = true)
        assertEquals(StartWorkflowActivity::class.java.name, started.component?.className)
        assertEquals("demoShortCode", started.getStringExtra(IxvilixAppConstants.SHORT_CODE))
        assertTrue(started.getBooleanExtra(IxvilixAppConstants.IS_DEMO_MODE, false))

        val verification = startWorkflow(started)
        assertEquals(VerificationActivity::class.java.name, verification.component?.className)
        // startWorkflow only returns the intent. setup() takes VerificationActivity through to
        // resumed so its compose screen exists to click.
        Robolectric.buildActivity(VerificationActivity::class.java, verification).setup()
        compose.onNodeWithText("Continue").performClick()
        // Waits up to 10 s, idling the main looper inside the condition so queued work keeps
        // moving, until the document type screen appears.
        compose.waitUntil(10_000) {
            shadowOf(Looper.getMainLooper()).idle()
            compose.onAllNodesWithText("Choose a document type").fetchSemanticsNodes().isNotEmpty()
        }
        compose.waitForIdle()

        // The session is open, but the demo's queue never runs: no step is created or updated.
        val transaction = sdk.server.lastTransaction("demoShortCode")!!
        assertTrue(transaction.sessions.isNotEmpty())
        assertEquals(emptyList<Any>(), transaction.steps)
        // The call log is checked as well as the transaction, so a request to any path containing
        // /steps fails the test.
        assertEquals(emptyList<Any>(), sdk.server.calls().filter { "/steps" in it.path })
    }

    @Test
    fun theFlowCompletePopupOpensTheVendorPageTheMailAppAndStartsAgain() {
        // The activity is launched directly. Exit Workflow brings up the complete popup, and Start
        // again shows it is open.
        ActivityScenario.launch(StartWebViewActivity::class.java).use { scenario ->
            compose.onNodeWithText("Exit Workflow").performClick()
            compose.onNodeWithText(app.getString(R.string.start_again)).assertExists()

            // Tapping the link part of the subtitle must start an ACTION_VIEW whose data is the
            // verification URL constant.
            clickOn(R.string.done_view_sub_title, R.string.done_view_sub_title_hyperlink)
            val learnMore = shadowOf(app).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, learnMore.action)
            assertEquals(IxvilixAppConstants.IXVILIX_DOCUMENT_VERIFICATION_URL, learnMore.dataString)

            // No mail app: a toast says so.
            shadowOf(app).checkActivities(true)
            clickOn(R.string.done_view_sub_title_email, R.string.done_view_email_hyperlink)
            assertNull(shadowOf(app).nextStartedActivity)
            assertEquals("No Application found to handle the email", ShadowToast.getTextOfLatestToast())
            // With one, it is started to write to the contact address.
            val mail = ComponentName("com.example.mail", "com.example.mail.Compose")
            // Registers a component that accepts ACTION_SENDTO with the mailto scheme in the
            // default category, so the same tap now resolves and starts.
            shadowOf(app.packageManager).addActivityIfNotPresent(mail)
            shadowOf(app.packageManager).addIntentFilterForActivity(mail, IntentFilter(Intent.ACTION_SENDTO).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("mailto") })
            clickOn(R.string.done_view_sub_title_email, R.string.done_view_email_hyperlink)
            val email = shadowOf(app).nextStartedActivity
            assertEquals(Intent.ACTION_SENDTO, email.action)
            assertEquals("mailto:contact@mail.example", email.dataString)

            // Start again must start MainActivity and leave this activity finishing.
            compose.onNodeWithText(app.getString(R.string.start_again)).performClick()
            assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
            scenario.onActivity { assertTrue(it.isFinishing) }
        }
    }

    /** Clicks the [link] part of the text [text] (a link inside a longer text). */
    private fun clickOn(text: Int, link: Int) {
        val full = app.getString(text)
        val node = compose.onNodeWithText(full)
        val layouts = mutableListOf<TextLayoutResult>()
        // The GetTextLayoutResult action is invoked directly to fill the list with the node's text
        // layout, which gives character positions.
        node.fetchSemanticsNode().config[SemanticsActions.GetTextLayoutResult].action!!(layouts)
        val start = full.indexOf(app.getString(link))
        // Clicks the center of the link's middle character. For example, a 10-character link at
        // offset 30 gives 30 + 10 / 2 = 35. single() throws unless exactly one layout came back,
        // and indexOf returns -1 when the link text is missing.
        val box = layouts.single().getBoundingBox(start + app.getString(link).length / 2)
        node.performTouchInput { click(box.center) }
        compose.waitForIdle()
    }

    /** Shows the camera stand-in a QR code holding [text], then takes the Capture and verify card's path. */
    private fun scanFromTheIntro(text: String, asksForCamera: Boolean): Intent {
        // The property is set before MainActivity launches, so the camera reads this QR code from
        // its first frame.
        System.setProperty("ixvilix.camera.frames", qrCodeImage(text))
        return fromTheIntro(R.string.capture_and_verify, asksForCamera)
    }

    /** Starts the intro, taps the card, answers the CAMERA request with a grant and gives the activity the app starts next. */
    private fun fromTheIntro(card: Int, asksForCamera: Boolean): Intent {
        // Marks the splash as shown, so each launch begins on the intro cards.
        app.getSharedPreferences(IxvilixAppConstants.SPLASH_SHARED_PREFS, Context.MODE_PRIVATE).edit()
            .putBoolean(IxvilixAppConstants.IS_SPLASH_DISPLAYED, true).commit()
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            compose.onNodeWithText(app.getString(card)).performClick()
            compose.waitForIdle()
            // When a request is expected, the test checks that exactly CAMERA was asked for. It
            // then grants it and replays the result, so the activity continues as after a real
            // grant.
            if (asksForCamera) scenario.onActivity { activity ->
                val request = shadowOf(activity).lastRequestedPermission
                assertEquals(listOf(Manifest.permission.CAMERA), request.requestedPermissions.toList())
                // The request went out as the system's permission activity.
                assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(activity).nextStartedActivity?.action)
                shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
                activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
            }
            // Returning from inside use still closes the scenario, so the caller gets only the
            // started intent.
            return nextStarted(scenario)
        }
    }

    /**
     * Polls for up to 15 s. Each round idles the main looper and reads the activity's next started
     * intent, which consumes it. The remaining intents are then cleared, so later checks see only
     * new starts.
     */
    private fun nextStarted(scenario: ActivityScenario<*>): Intent {
        var started: Intent? = null
        compose.waitUntil(15_000) {
            shadowOf(Looper.getMainLooper()).idle()
            scenario.onActivity { started = shadowOf(it).nextStartedActivity }
            started != null
        }
        shadowOf(app).clearNextStartedActivities()
        // waitUntil throws on timeout, so started is non-null whenever this line runs.
        return started!!
    }

    /** Creates StartWorkflowActivity from the intent, its raw config naming the backend replacement, and gives the activity it starts. */
    private fun startWorkflow(intent: Intent): Intent {
        val controller = Robolectric.buildActivity(StartWorkflowActivity::class.java, intent)
        // The host is swapped before setup(), so onCreate already reads the rewritten config.
        controller.get().useBackendHost(sdk.server.baseUrl)
        val activity = controller.setup().get()
        var started: Intent? = null
        // Waits up to 30 s for the workflow start to launch its next activity.
        compose.waitUntil(30_000) {
            shadowOf(Looper.getMainLooper()).idle()
            started = shadowOf(activity).nextStartedActivity
            started != null
        }
        return started!!
    }

    /** The app's own raw `config`, its sdkHost set to [host] (as BackendHostActivity does for a test activity). */
    private fun Activity.useBackendHost(host: String) {
        val base = resources
        // openRawResource now parses every raw resource as properties and re-serializes it. Only
        // the resource named config also gets sdkHost set to the host.
        val withHost = object : Resources(base.assets, base.displayMetrics, base.configuration) {
            override fun openRawResource(id: Int): InputStream = Properties().run {
                load(base.openRawResource(id))
                if (id == getIdentifier("config", "raw", packageName)) setProperty("sdkHost", host)
                ByteArrayOutputStream().also { store(it, null) }.toByteArray().inputStream()
            }
        }
        // Activity extends ContextThemeWrapper, so setting its private mResources field by
        // reflection makes the activity's getResources return the wrapper.
        ContextThemeWrapper::class.java.getDeclaredField("mResources").apply { isAccessible = true }.set(this, withHost)
    }

    /** A PNG file showing [text] as a QR code, for the camera stand-in to serve. */
    private fun qrCodeImage(text: String): String {
        // 480 by 480 is the size requested from the writer. Width and height are then read from
        // the matrix instead of assumed.
        val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 480, 480)
        // The array is filled row by row: index i maps to x = i % width and y = i / width. With a
        // width of 480, index 961 gives x = 1 and y = 2.
        val pixels = IntArray(matrix.width * matrix.height) { if (matrix[it % matrix.width, it / matrix.width]) Color.BLACK else Color.WHITE }
        val bitmap = Bitmap.createBitmap(pixels, matrix.width, matrix.height, Bitmap.Config.ARGB_8888)
        // nanoTime keeps the file names distinct when one test writes several images.
        val file = File(files.root, "qr-${System.nanoTime()}.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // The camera reads the image from this file path, which callers store in the system
        // property.
        return file.path
    }
}
