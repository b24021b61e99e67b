/*
 * Covers the verification's first screen and closing it from the app, under Robolectric against
 * the test backend. Tests either register and launch through a BackendHostActivity and build
 * VerificationActivity from the intent it started, or let the rule's startVerification do that and
 * return the activity's controller. Progress is checked both on the backend (consent recorded,
 * DOCUMENT_SELECT steps, transaction ids) and in the screen's text, idling the main looper while
 * waiting. The close tests check that closing finishes only the live activity, and that a later
 * verification gets a transaction of its own.
 */
package com.ixvilix.docv.sdk.view

import com.ixvilix.docv.SdkBackendRule
import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.ixvilix.docv.core.internal.patterns.railway.Success
import com.ixvilix.docv.sdk.BackendHostActivity
import com.ixvilix.docv.sdk.Ixvilix
import com.ixvilix.docv.sdk.IxvilixResult
import com.ixvilix.docv.sdk.IxvilixWorkflow
import ixvilix.error.ClosedByAppError
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class VerificationConsentTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @get:Rule
    val sdk = SdkBackendRule()
    private val server get() = sdk.server

    @Before
    fun startBackendAndRegistry() {
        BackendHostActivity.host = server.baseUrl
    }


    @Test
    fun continueOnTheConsentScreenRecordsTheConsentAndShowsDocumentSelection() {
        val host = Robolectric.buildActivity(BackendHostActivity::class.java).create().get()
        val workflow = IxvilixWorkflow(shortCode = "demoShortCode")
        // The callback is null, because this test only uses the launcher to start the flow.
        val started = runBlocking { Ixvilix().registerForActivityResult(host, workflow, null) }
        (started as Success).value.launch(workflow)
        shadowOf(Looper.getMainLooper()).idle()

        // Robolectric records the started activity rather than running it; the recorded intent
        // must target VerificationActivity.
        val intent = shadowOf(host).nextStartedActivity
        assertEquals(VerificationActivity::class.java.name, intent.component?.className)
        Robolectric.buildActivity(VerificationActivity::class.java, intent).setup()
        compose.waitForIdle()

        compose.onNodeWithText("Verify your identity").assertExists()
        compose.onNodeWithText("Have your identity document ready").assertExists()
        compose.onNodeWithText("Continue").performClick()
        // The wait is on backend state, and the idling afterwards lets the screen catch up.
        compose.waitUntil(10_000) {
            server.lastTransaction("demoShortCode")!!.let { it.consent != null && it.stepsOfType("DOCUMENT_SELECT").isNotEmpty() }
        }
        shadowOf(Looper.getMainLooper()).idle()
        compose.waitForIdle()

        assertEquals(true, server.lastTransaction("demoShortCode")!!.consent)
        compose.onNodeWithText("Choose a document type").assertExists()

        // Region selection is on and the config gives passports countries: the choice asks for the country.
        compose.onNodeWithText("Passport").performClick()
        // Each poll idles the main looper so that the country question can be composed.
        compose.waitUntil(10_000) {
            shadowOf(Looper.getMainLooper()).idle()
            compose.onAllNodesWithText("Which country issued your passport?").fetchSemanticsNodes().isNotEmpty()
        }
    }

    @Test
    fun closeFromTheAppFinishesTheVerificationAndTheCallerGetsClosedByAppError() {
        val controller = Robolectric.buildActivity(BackendHostActivity::class.java).create()
        val host = controller.get()
        val workflow = IxvilixWorkflow(shortCode = "demoShortCode")
        val results = mutableListOf<IxvilixResult>()
        val sdk = Ixvilix()
        val started = runBlocking { sdk.registerForActivityResult(host, workflow) { results += it } }
        // Started and resumed only after registration, before the launch.
        controller.start().resume()
        (started as Success).value.launch(workflow)
        shadowOf(Looper.getMainLooper()).idle()
        val request = shadowOf(host).nextStartedActivityForResult
        val verification = Robolectric.buildActivity(VerificationActivity::class.java, request.intent).setup().get()
        compose.waitForIdle()

        // Closes through the same SDK object that registered the callback.
        sdk.close()
        // The finish is posted to the main looper, so each poll idles it.
        compose.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); verification.isFinishing }
        shadowOf(host).receiveResult(request.intent, shadowOf(verification).resultCode, shadowOf(verification).resultIntent)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(IxvilixResult.Error(ClosedByAppError.message, ClosedByAppError.code)), results)
    }

    @Test
    fun closeAfterTheVerificationWasRecreatedFinishesOnlyTheLiveActivity() {
        val controller = sdk.startVerification(IxvilixWorkflow(shortCode = "demoShortCode"))
        val destroyed = controller.get()
        // As on rotation: destroyed without finishing, a new instance takes its place.
        controller.recreate()
        // A fresh SDK object, not the one that started the verification, does the closing.
        Ixvilix().close()
        compose.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); controller.get().isFinishing }
        // Gives any finish that reached the destroyed instance time to show before the check.
        Thread.sleep(500)
        assertFalse(destroyed.isFinishing)
        controller.pause().stop().destroy()
    }

    @Test
    fun aSecondVerificationAfterTheAppClosedTheFirstSendsItsStepsToItsOwnTransaction() {
        val first = sdk.startVerification(IxvilixWorkflow(shortCode = "demoShortCode"))
        compose.onNodeWithText("Continue").performClick()
        compose.waitUntil(10_000) { server.lastTransaction("demoShortCode")!!.stepsOfType("DOCUMENT_SELECT").isNotEmpty() }
        // Kept so the second verification's transaction can be told apart from the first.
        val firstId = server.lastTransaction("demoShortCode")!!.id
        Ixvilix().close()
        compose.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); first.get().isFinishing }
        // The system destroys the finished activity.
        first.pause().stop().destroy()

        val second = sdk.startVerification(IxvilixWorkflow(shortCode = "demoShortCode"))
        compose.onNodeWithText("Continue").performClick()
        compose.waitUntil(10_000) {
            // A transaction with a different id must have reached document selection.
            server.lastTransaction("demoShortCode")!!.let { it.id != firstId && it.stepsOfType("DOCUMENT_SELECT").isNotEmpty() }
        }
        // Any call answered 404 during either verification fails the test.
        assertEquals(emptyList<Any>(), server.calls().filter { it.status == 404 })
        // No screen is left composing for the next test of this class.
        second.pause().stop().destroy()
    }
}
