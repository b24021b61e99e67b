package com.ixvilix.app.view

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import android.view.ContextThemeWrapper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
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
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The demo app's jobs, each run from the intro screen or the activity that offers it. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DemoAppJobsTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @get:Rule
    val sdk = SdkBackendRule()

    @get:Rule
    val files = TemporaryFolder()

    private val app: Application = ApplicationProvider.getApplicationContext()

    @After
    fun noMoreFrames() {
        System.clearProperty("ixvilix.camera.frames")
    }

    @Test
    fun captureAndVerifyScansTheQrCodeAndStartsTheWorkflowWithItsCodeAndLocale() {
        System.setProperty("ixvilix.camera.frames", qrCodeImage("https://launch.workflow.qa.example/?code=documentOnlyShortCode&locale=fr"))
        val started = fromTheIntro(R.string.capture_and_verify)
        assertEquals(StartWorkflowActivity::class.java.name, started.component?.className)
        assertEquals("documentOnlyShortCode", started.getStringExtra(IxvilixAppConstants.SHORT_CODE))

        val verification = startWorkflow(started)
        assertEquals(VerificationActivity::class.java.name, verification.component?.className)
        val transaction = sdk.server.lastTransaction("documentOnlyShortCode")!!
        assertEquals("fr", transaction.sessions.last().locale)
    }

    /** Starts the intro, taps the card, answers the CAMERA request with a grant and gives the activity the app starts next. */
    private fun fromTheIntro(card: Int): Intent {
        app.getSharedPreferences(IxvilixAppConstants.SPLASH_SHARED_PREFS, Context.MODE_PRIVATE).edit()
            .putBoolean(IxvilixAppConstants.IS_SPLASH_DISPLAYED, true).commit()
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            compose.onNodeWithText(app.getString(card)).performClick()
            compose.waitForIdle()
            scenario.onActivity { activity ->
                val request = shadowOf(activity).lastRequestedPermission
                assertEquals(listOf(Manifest.permission.CAMERA), request.requestedPermissions.toList())
                shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
                // The request went out as the system's permission activity.
                assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(activity).nextStartedActivity?.action)
                activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
            }
            return nextStarted(scenario)
        }
    }

    private fun nextStarted(scenario: ActivityScenario<*>): Intent {
        var started: Intent? = null
        compose.waitUntil(15_000) {
            shadowOf(Looper.getMainLooper()).idle()
            scenario.onActivity { started = shadowOf(it).nextStartedActivity }
            started != null
        }
        shadowOf(app).clearNextStartedActivities()
        return started!!
    }

    /** Creates StartWorkflowActivity from the intent, its raw config naming the backend replacement, and gives the activity it starts. */
    private fun startWorkflow(intent: Intent): Intent {
        val controller = Robolectric.buildActivity(StartWorkflowActivity::class.java, intent)
        controller.get().useBackendHost(sdk.server.baseUrl)
        val activity = controller.setup().get()
        var started: Intent? = null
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
        val withHost = object : Resources(base.assets, base.displayMetrics, base.configuration) {
            override fun openRawResource(id: Int): InputStream = Properties().run {
                load(base.openRawResource(id))
                if (id == getIdentifier("config", "raw", packageName)) setProperty("sdkHost", host)
                ByteArrayOutputStream().also { store(it, null) }.toByteArray().inputStream()
            }
        }
        ContextThemeWrapper::class.java.getDeclaredField("mResources").apply { isAccessible = true }.set(this, withHost)
    }

    /** A PNG file showing [text] as a QR code, for the camera stand-in to serve. */
    private fun qrCodeImage(text: String): String {
        val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 480, 480)
        val pixels = IntArray(matrix.width * matrix.height) { if (matrix[it % matrix.width, it / matrix.width]) Color.BLACK else Color.WHITE }
        val bitmap = Bitmap.createBitmap(pixels, matrix.width, matrix.height, Bitmap.Config.ARGB_8888)
        val file = File(files.root, "qr-${System.nanoTime()}.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file.path
    }
}
