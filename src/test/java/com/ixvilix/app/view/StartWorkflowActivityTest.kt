package com.ixvilix.app.view

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.test.core.app.ActivityScenario
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StartWorkflowActivityTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun withoutAShortCodeTheInvalidQrCodeSnackbarShowsAndNoWorkflowStarts() {
        ActivityScenario.launch(StartWorkflowActivity::class.java).use { scenario ->
            compose.onNodeWithText("Invalid QR code", substring = true).assertExists()
            scenario.onActivity { assertNull(shadowOf(it).nextStartedActivity) }
        }
    }
}
