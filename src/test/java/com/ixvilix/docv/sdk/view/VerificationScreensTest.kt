/*
 * Drives the verification screens before capture through Compose semantics (texts and test tags).
 * After each move it checks the step records that the backend of SdkBackendRule keeps for the
 * transaction of the current short code. Each test starts a workflow for one short code and clicks
 * through consent, document choice and the country and region lists. It waits on the screen and
 * the step statuses separately, since steps reach the backend by their own calls. waitFor pumps
 * the main looper while polling, and settle lets late step calls land before the backend stops.
 */
package com.ixvilix.docv.sdk.view

import android.Manifest
import android.app.Application
import android.content.pm.PackageManager
import android.os.Looper
import android.provider.Settings
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import com.ixvilix.docv.SdkBackendRule
import com.ixvilix.docv.sdk.BackendHostActivity
import com.ixvilix.docv.sdk.IxvilixWorkflow
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubs.backend.TransactionSnapshot

/** The screens of the verification flow before capture, driven from VerificationActivity against the backend replacement. */
@RunWith(RobolectricTestRunner::class)
// A phone-sized screen: on Robolectric's default 470dp-high one the lower list rows and buttons lie off screen.
@Config(qualifiers = "w411dp-h891dp")
class VerificationScreensTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @get:Rule
    val sdk = SdkBackendRule()
    private val server get() = sdk.server

    @Before
    fun useTheBackend() {
        // Points BackendHostActivity.host at this rule's server base URL before any activity of
        // the test starts.
        BackendHostActivity.host = server.baseUrl
    }

    /**
     * Set by startVerification; transaction, and with it every step wait and failure message,
     * reads the backend's transaction for this code, so nothing may read it earlier.
     */
    private lateinit var shortCode: String

    /**
     * Lets the step calls still on their way reach the backend before it stops (a call failing then would open the
     * error sheet, whose state outlives the test).
     */
    @After
    fun settle() {
        // -1 equals no call count, so the first pass records the count and restarts the quiet
        // clock. The loop ends once 700 ms pass with the count unchanged, polling every 50 ms:
        // counts 3, 3, 4 restart the wait at the 4, then 4 held for 700 ms ends it.
        var calls = -1
        var quietSince = System.currentTimeMillis()
        while (System.currentTimeMillis() - quietSince < 700) {
            shadowOf(Looper.getMainLooper()).idle()
            if (server.calls().size != calls) { calls = server.calls().size; quietSince = System.currentTimeMillis() }
            Thread.sleep(50)
        }
    }

    /** Starts the SDK for [code] as the app does and opens the VerificationActivity it asks for. */
    private fun startVerification(code: String): ActivityController<VerificationActivity> {
        shortCode = code
        val controller = sdk.startVerification(IxvilixWorkflow(shortCode = code))
        // Waits for Compose to go idle so the first screen is composed before the test looks for
        // its texts.
        compose.waitForIdle()
        return controller
    }

    /**
     * The !! throws NullPointerException while the server holds no transaction for shortCode.
     */
    private val transaction: TransactionSnapshot get() = server.lastTransaction(shortCode)!!

    /**
     * Statuses of all steps of that type, so waitForStep passes once any one of them has the
     * status asked for.
     */
    private fun stepStatuses(type: String) = transaction.stepsOfType(type).map { it.status }

    /**
     * Every Text value of the unmerged semantics tree, each node before its children, used only to
     * explain a failed wait.
     */
    private fun screenTexts(): List<String> = compose.onRoot(useUnmergedTree = true).let {
        fun texts(node: androidx.compose.ui.semantics.SemanticsNode): List<String> =
            (node.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) + node.children.flatMap { texts(it) }
        texts(it.fetchSemanticsNode())
    }

    private fun waitFor(what: String, condition: () -> Boolean) {
        try {
            // Idling the main looper before each check lets posted work, and the backend calls it
            // makes, go on between polls; after 10 s waitUntil throws.
            compose.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); condition() }
        } catch (e: Throwable) {
            throw AssertionError("$what; on the screen: ${screenTexts()}; steps: ${transaction.steps.map { it.type + ":" + it.status }}", e)
        }
        compose.waitForIdle()
    }

    /**
     * Passes when one or more nodes show the text; click then needs exactly one, since
     * onNodeWithText fails on several matches.
     */
    private fun waitForText(text: String) =
        waitFor("no \"$text\"") { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    private fun waitForStep(type: String, status: String) =
        waitFor("no $type step $status") { status in stepStatuses(type) }

    private fun click(text: String) {
        waitForText(text)
        compose.onNodeWithText(text).performClick()
    }

    private fun tagged(tag: String): SemanticsNodeInteraction {
        // Waits for exactly one tagged node, which onNodeWithTag requires; none or two keep it
        // polling until the timeout.
        waitFor("no node tagged $tag") { compose.onAllNodes(hasTestTag(tag)).fetchSemanticsNodes().size == 1 }
        return compose.onNodeWithTag(tag)
    }

    private fun consentAndChooseDocument() {
        // Continue on the first screen gives consent, after which the document type list is
        // expected.
        click("Continue")
        waitForText("Choose a document type")
    }

    @Test
    fun otherGovernmentIdOpensItsListWhoseSearchFiltersTheSecondaryTypes() {
        startVerification("otherIdShortCode")
        consentAndChooseDocument()

        // Several secondary types accepted: one "other" row, which opens the government-ID list.
        click("Other government ID")
        waitForText("Which type of government ID do you have?")
        waitForStep("OTHER_DOCUMENT_SELECT", "STARTED")
        listOf("ID card", "Health card", "Residence permit").forEach { compose.onNodeWithText(it).assertExists() }

        // Typing "heal" must leave Health card alone; the wait polls until ID card is gone, as the
        // list may refilter after the input.
        tagged("Country search field").performTextInput("heal")
        waitFor("the search leaves other types") { compose.onAllNodesWithText("ID card").fetchSemanticsNodes().isEmpty() }
        compose.onNodeWithText("Residence permit").assertDoesNotExist()
        click("Health card")
        tagged("Region selection continue button").performClick()

        // Region selection is on and health cards have countries: the country question follows.
        waitForText("Which country issued your health card?")
        waitForStep("OTHER_DOCUMENT_SELECT", "COMPLETED")
        waitForStep("COUNTRY_SELECT", "STARTED")
    }

    @Test
    fun driversLicenceGoesThroughCountryAndStateToItsInstructionsAndTheBackBarCancelsEachStep() {
        startVerification("demoShortCode")
        consentAndChooseDocument()
        // The step is awaited apart from the screen that shows it, because its call to the backend
        // can arrive later.
        waitForStep("DOCUMENT_SELECT", "STARTED")

        click("Driver's license")
        waitForText("Which country issued your driver's license?")
        waitForStep("DOCUMENT_SELECT", "COMPLETED")
        waitForStep("COUNTRY_SELECT", "STARTED")
        click("United States")
        tagged("Region selection continue button").performClick()

        waitForText("Which state issued your driver's license?")
        waitForStep("JURISDICTION_SELECT", "STARTED")
        listOf("California", "Florida").forEach { compose.onNodeWithText(it).assertExists() }
        click("Florida")
        tagged("Region selection continue button").performClick()

        waitForText("Keep all four corners of your driver's license inside the frame")
        waitForStep("JURISDICTION_SELECT", "COMPLETED")
        waitForStep("DOCUMENT_INSTRUCTION", "STARTED")

        // The back bar cancels the instructions step and shows the state question again.
        click("Back")
        waitForText("Which state issued your driver's license?")
        waitForStep("DOCUMENT_INSTRUCTION", "CANCELED")
        // The state screen starts its step again (the client reuses the step of a type).
        waitFor("the state step not started again") {
            // Only the last step of the type is read, and its history must end COMPLETED then
            // STARTED: the step completed earlier has restarted, which a status check alone could
            // not tell from a fresh step.
            transaction.stepsOfType("JURISDICTION_SELECT").lastOrNull()?.statusHistory?.takeLast(2) == listOf("COMPLETED", "STARTED")
        }

        // Back once more to the country, and Canada asks for the province.
        click("Back")
        waitForText("Which country issued your driver's license?")
        // Leaving the state screen by Back cancels its restarted step.
        waitForStep("JURISDICTION_SELECT", "CANCELED")
        click("Canada")
        tagged("Region selection continue button").performClick()
        waitForText("Which province or territory issued your driver's license?")
        listOf("Alberta", "British Columbia").forEach { compose.onNodeWithText(it).assertExists() }
    }

    @Test
    fun selfieOnlyConsentLeadsToTheSelfieInstructions() {
        startVerification("selfieOnlyShortCode")
        click("Continue")
        waitForText("Face the camera directly")
        waitForStep("SELFIE_INSTRUCTION", "STARTED")
    }

    @Test
    fun startAsksForTheCameraAndADenialLeadsToSettingsAndBackToTheFlow() {
        val controller = startVerification("demoShortCode")
        val activity = controller.get()
        val app = ApplicationProvider.getApplicationContext<Application>()
        // CAMERA is denied for the app before Start, so pressing Start must ask the activity for
        // it.
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA)
        consentAndChooseDocument()
        click("Passport")
        click("United States")
        tagged("Region selection continue button").performClick()
        waitForText("Keep all four corners of your passport inside the frame")

        // Start asks for CAMERA; the user refuses.
        tagged("Bottom sheet primary button").performClick()
        // Robolectric records requestPermissions on the activity's shadow instead of showing a
        // dialog; null means no request yet.
        waitFor("no CAMERA request") { shadowOf(activity).lastRequestedPermission != null }
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.CAMERA), request.requestedPermissions.toList())
        // With no dialog, the answer is delivered by hand, echoing the request code and
        // permissions with PERMISSION_DENIED.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        waitForText("Allow camera access in settings")
        waitForStep("CAMERA_DENIED", "STARTED")

        // Cancel: the unable-to-continue texts.
        tagged("Cancel button").performClick()
        waitForText("Unable to continue")
        compose.onNodeWithText("Photos of your document and face cannot be taken without camera access.").assertExists()

        // The button opens the app's settings (after the buttons' debounce).
        click("Go to settings")
        // nextStartedActivity removes and returns one started intent, null when none is left, so
        // generateSequence drains them; they are kept across polls because each is returned only
        // once.
        val started = mutableListOf<android.content.Intent>()
        waitFor("no settings opened") {
            started += generateSequence { shadowOf(activity).nextStartedActivity }
            started.any { it.action == Settings.ACTION_APPLICATION_DETAILS_SETTINGS }
        }
        val settings = started.first { it.action == Settings.ACTION_APPLICATION_DETAILS_SETTINGS }
        // The data must be "package:" plus this activity's package name, which selects the app the
        // settings page shows.
        assertEquals("package:" + activity.packageName, settings.dataString)

        // The user allows the camera there and comes back: the flow goes on from the instructions.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        controller.pause()
        compose.waitForIdle() // a frame while paused, as on a device before the settings cover the app
        // The callbacks an activity receives when it returns to the front after being stopped.
        controller.stop().restart().start().resume()
        waitForText("Keep all four corners of your passport inside the frame")
        // Start is pressed again after the return; this time the permission check meets a granted
        // CAMERA.
        tagged("Bottom sheet primary button").performClick()
        // Granted: the passport's capture screen starts its step.
        waitForStep("DOCUMENT_INSTRUCTION", "COMPLETED")
        waitForStep("DOCUMENT_FRONT", "STARTED")
    }
}
