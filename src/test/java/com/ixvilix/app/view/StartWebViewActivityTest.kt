/*
 * Checks that StartWebViewActivity loads the workflow page in a WebView with JavaScript, DOM
 * storage and one extra header. It also checks that web storage is wiped before each load, that
 * only the camera is granted when the page asks for capture resources, and that Retry reloads the
 * page. Last, it checks that a polled script reporting the page's end text swaps the WebView for
 * the flow-complete popup. CountingWebStorage shadows WebStorage and counts wipes in a static
 * counter, which the test resets first. The test finds the WebView by walking the activity's view
 * tree and plays the page's side by calling the shadow's recorded clients and callbacks.
 */
package com.ixvilix.app.view

import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.PermissionRequest
import android.webkit.WebStorage
import android.webkit.WebView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import com.ixvilix.docv.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowWebStorage

/** Counts the web storage wipes (Robolectric's WebStorage keeps nothing to wipe). */
@Implements(WebStorage::class)
class CountingWebStorage : ShadowWebStorage() {
    /**
     * The count replaces the platform call, so each wipe the activity asks for adds one to wipes.
     */
    @Implementation
    protected fun deleteAllData() {
        wipes++
    }

    companion object {
        /**
         * The counter is static so the test can read it, and every test in the process shares it,
         * which is why the test sets it to 0 before launching.
         */
        var wipes = 0
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [CountingWebStorage::class])
class StartWebViewActivityTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun theWorkflowPageRunsInTheWebViewAndItsEndShowsTheFlowCompletePopup() {
        CountingWebStorage.wipes = 0
        ActivityScenario.launch(StartWebViewActivity::class.java).use { scenario ->
            compose.waitForIdle()
            lateinit var webView: WebView
            // onActivity runs on the main thread, so the WebView comes out through a lateinit
            // local; the !! fails the test if the tree holds no WebView.
            scenario.onActivity { webView = webViewIn(it.window.decorView)!! }
            val page = shadowOf(webView)
            val url = page.lastLoadedUrl
            assertTrue(url, url.startsWith("https://launch.workflow.qa.example/"))
            assertEquals(mapOf("isAndroidWebView" to "true"), page.lastAdditionalHttpHeaders)
            assertTrue(webView.settings.javaScriptEnabled)
            assertTrue(webView.settings.domStorageEnabled)
            // One wipe so far, made by the first load.
            assertEquals(1, CountingWebStorage.wipes)

            // The page asks for the camera (and the microphone): the camera is granted.
            val request = Request(arrayOf(PermissionRequest.RESOURCE_VIDEO_CAPTURE, PermissionRequest.RESOURCE_AUDIO_CAPTURE))
            // This plays the page's side: it calls the chrome client the activity installed with a
            // request that records what gets granted.
            page.webChromeClient.onPermissionRequest(request)
            assertEquals(listOf(PermissionRequest.RESOURCE_VIDEO_CAPTURE), request.granted)

            // Retry wipes web storage and loads the workflow again.
            webView.loadUrl("about:blank")
            compose.onNodeWithText("Retry").performClick()
            assertEquals(url, page.lastLoadedUrl)
            assertEquals(2, CountingWebStorage.wipes)

            // The page polls for its end text; once the page shows it, the flow-complete popup replaces the web view.
            assertTrue(page.lastEvaluatedJavascript.contains("'checking your data'"))
            // Answering false means the end text is not on the page yet, so the popup must not
            // appear.
            page.lastEvaluatedJavascriptCallback.onReceiveValue("false")
            compose.onNodeWithText(scenario.string(R.string.start_again)).assertDoesNotExist()
            compose.mainClock.advanceTimeBy(3_000)
            page.lastEvaluatedJavascriptCallback.onReceiveValue("true")
            compose.waitForIdle()
            assertEquals(View.GONE, webView.visibility)
            compose.onNodeWithText(scenario.string(R.string.start_again)).assertExists()
        }
    }

    /**
     * onActivity waits for its block to finish, so text is set before it is returned.
     */
    private fun ActivityScenario<StartWebViewActivity>.string(id: Int): String {
        var text = ""
        onActivity { text = it.getString(id) }
        return text
    }

    /**
     * This searches the view tree depth first and returns the first WebView it meets, or null when
     * there is none; for example, decorView, then a content ViewGroup, then the WebView.
     */
    private fun webViewIn(view: View): WebView? = when (view) {
        is WebView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { webViewIn(view.getChildAt(it)) }
        else -> null
    }

    /** A page's permission request that keeps what is granted. */
    private class Request(private val asked: Array<String>) : PermissionRequest() {
        /**
         * This records the resources of every grant call in call order, so the test can compare
         * them with exactly what the activity granted.
         */
        val granted = mutableListOf<String>()
        override fun getOrigin(): Uri = Uri.parse("https://launch.workflow.qa.example/")
        override fun getResources(): Array<String> = asked
        override fun grant(resources: Array<String>) {
            granted += resources
        }
        override fun deny() {}
    }
}
