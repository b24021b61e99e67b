/*
 * Checks with Robolectric that MainActivity shows the splash logo only on its first launch and
 * records this in shared preferences, and that every launch then reaches the intro screen with its
 * title and its choices. The test drives the Compose main clock by hand, so the splash stays up
 * until the clock passes the splash duration. The second launch relies on the preference that the
 * first scenario wrote, so the two launches must run in this order.
 */
package com.ixvilix.app.view

import android.content.Context
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.ixvilix.docv.app.R
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.SPLASH_DURATION_MILLIS

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class MainActivityTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * The test reads the store directly, not through the activity, so it sees the flag the splash
     * writes; both launches in the test share this one store.
     */
    private val prefs = context.getSharedPreferences(IxvilixAppConstants.SPLASH_SHARED_PREFS, Context.MODE_PRIVATE)

    @Test
    fun splashIsShownOnceThenTheIntroOffersItsTwoChoices() {
        // With auto-advance off, the clock does not run on its own, so the splash stays up and the
        // flag is still unset when it is checked.
        compose.mainClock.autoAdvance = false
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.onNodeWithTag("Splash Screen Logo").assertIsDisplayed()
            assertFalse(prefs.getBoolean(IxvilixAppConstants.IS_SPLASH_DISPLAYED, false))

            // Moving one second past the splash duration makes sure the timed switch to the intro
            // has fired before auto-advance is turned back on.
            compose.mainClock.advanceTimeBy(SPLASH_DURATION_MILLIS + 1000)
            compose.mainClock.autoAdvance = true
            assertTrue(prefs.getBoolean(IxvilixAppConstants.IS_SPLASH_DISPLAYED, false))
            assertIntroShown()
        }

        // The flag is set, so a new start goes straight to the intro screen.
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.onNodeWithTag("Splash Screen Logo").assertDoesNotExist()
            assertIntroShown()
        }
    }

    /**
     * Each text comes from the app's string resources, so the check holds in any locale the
     * resources cover.
     */
    private fun assertIntroShown() {
        compose.onNodeWithText(context.getString(R.string.intro_screen_title)).assertIsDisplayed()
        compose.onNodeWithText(context.getString(R.string.capture_and_verify)).assertIsDisplayed()
        compose.onNodeWithText(context.getString(R.string.scan_qr_code)).assertIsDisplayed()
        compose.onNodeWithText(context.getString(R.string.capture_only)).assertIsDisplayed()
        compose.onNodeWithText(context.getString(R.string.continue_as_guest)).assertIsDisplayed()
        compose.onNodeWithText(context.getString(R.string.camera_access_required)).assertIsDisplayed()
    }
}
