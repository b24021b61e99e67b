/*
 * Checks StartWorkflowActivity end to end against the backend replacement from SdkBackendRule.
 * Without a short code, the activity shows the invalid QR code snackbar and starts nothing. With a
 * short code, it starts the SDK's VerificationActivity for a result. verifyAndEndOn builds both
 * activities by hand, moves the verification to an ending screen, clicks that screen's button and
 * hands the verification's result back to the app, which must then show the Start again popup.
 * appConfigNamesTheBackend must run before the app activity is built, because it swaps that
 * activity's resources at pre-creation so its raw config names the server's port.
 */
package com.ixvilix.app.view

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.os.Looper
import android.view.ContextThemeWrapper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.ixvilix.docv.SdkBackendRule
import com.ixvilix.docv.sdk.view.VerificationActivity
import com.ixvilix.docv.sdk.view.awaitQuietBackend
import com.ixvilix.docv.sdk.view.navController
import java.io.ByteArrayOutputStream
import java.io.InputStream
import java.time.Duration
import java.util.Properties
import org.junit.After
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StartWorkflowActivityTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @get:Rule
    val sdk = SdkBackendRule()

    @After
    fun letTheSdksBackgroundSendsEnd() = awaitQuietBackend(sdk.server)

    @Test
    fun withoutAShortCodeTheInvalidQrCodeSnackbarShowsAndNoWorkflowStarts() {
        ActivityScenario.launch(StartWorkflowActivity::class.java).use { scenario ->
            compose.onNodeWithText("Invalid QR code", substring = true).assertExists()
            // A null value means no activity was started, the verification included.
            scenario.onActivity { assertNull(shadowOf(it).nextStartedActivity) }
        }
    }

    /** The verification's done screen ends it (SubmitResultTest runs the submit that leads there). */
    @Test
    fun aCompletedVerificationShowsTheFlowCompletePopup() {
        verifyAndEndOn("done_screen?0?/SUCCESS", "Continue")
    }

    /** The verification's error screen ends it (SubmitResultTest runs the failure that leads there). */
    @Test
    fun aVerificationEndedWithAnErrorShowsThePopupToo() {
        verifyAndEndOn("error_screen", "Dismiss")
    }

    /**
     * StartWorkflowActivity started with a short code starts the verification; the screen at
     * [route] ends it with [button], and its result comes back to the app as the system hands it.
     */
    private fun verifyAndEndOn(route: String, button: String) {
        appConfigNamesTheBackend()
        val intent = Intent(ApplicationProvider.getApplicationContext(), StartWorkflowActivity::class.java)
            .putExtra(IxvilixAppConstants.SHORT_CODE, "demoShortCode")
        // The activity is built with Robolectric rather than ActivityScenario, so the intents it
        // starts for a result can be read and a result can be fed back through its shadow.
        val app = Robolectric.buildActivity(StartWorkflowActivity::class.java, intent).setup().get()
        // The start for a result can come after setup returns, so the test idles the main looper
        // until the intent shows up.
        waitFor { shadowOf(app).peekNextStartedActivityForResult() != null }
        val request = shadowOf(app).nextStartedActivityForResult.intent
        // The verification is built from the very intent the app sent, so it carries whatever the
        // SDK put in it.
        val verification = Robolectric.buildActivity(VerificationActivity::class.java, request).setup().get()
        compose.waitForIdle()

        // Navigation jumps straight to the ending screen, so the route must name a destination in
        // the verification's navigation graph.
        navController(verification).navigate(route)
        waitFor { compose.onAllNodesWithText(button).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText(button).performClick()
        waitFor { verification.isFinishing }
        // The popup must still be absent here, since only the delivered result may bring it up.
        compose.onNodeWithText("Start again").assertDoesNotExist()
        // This delivers the verification's result code and data to the app, as the system does
        // when a started-for-result activity finishes.
        shadowOf(app).receiveResult(request, shadowOf(verification).resultCode, shadowOf(verification).resultIntent)
        waitFor { compose.onAllNodesWithText("Start again").fetchSemanticsNodes().isNotEmpty() }
    }

    /**
     * The app's raw `config` names the backend replacement on its free port, where the project's
     * own config names the usual one.
     */
    private fun appConfigNamesTheBackend() {
        val host = sdk.server.baseUrl
        ApplicationProvider.getApplicationContext<Application>().registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            // Pre-creation runs before the activity's onCreate, so the swapped resources are in
            // place before the activity reads its config.
            override fun onActivityPreCreated(activity: Activity, savedInstanceState: Bundle?) {
                if (activity !is StartWorkflowActivity) return
                val base = activity.resources
                val withHost = object : Resources(base.assets, base.displayMetrics, base.configuration) {
                    // Every raw read is parsed as properties and written back out, and only the
                    // resource named config gets its sdkHost set to the server; for example, a
                    // config that names the usual host comes back naming this test's port.
                    override fun openRawResource(id: Int): InputStream = Properties().run {
                        load(base.openRawResource(id))
                        if (id == getIdentifier("config", "raw", activity.packageName)) setProperty("sdkHost", host)
                        ByteArrayOutputStream().also { store(it, null) }.toByteArray().inputStream()
                    }
                }
                // Reflection writes the wrapper into ContextThemeWrapper's private mResources
                // field, so activity.resources returns the wrapper from then on.
                ContextThemeWrapper::class.java.getDeclaredField("mResources").apply { isAccessible = true }.set(activity, withHost)
            }

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit
            override fun onActivityStarted(activity: Activity) = Unit
            override fun onActivityResumed(activity: Activity) = Unit
            override fun onActivityPaused(activity: Activity) = Unit
            override fun onActivityStopped(activity: Activity) = Unit
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
            override fun onActivityDestroyed(activity: Activity) = Unit
        })
    }

    /**
     * This polls for up to 15 seconds, and each check first idles the main looper for 50 ms of
     * fake time, so posted work and timers run between checks.
     */
    private fun waitFor(condition: () -> Boolean) =
        compose.waitUntil(15_000) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); condition() }
}
