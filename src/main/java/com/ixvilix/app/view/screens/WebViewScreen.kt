/*
 * Shows an in-app web workflow: a row with Retry and Exit Workflow buttons above a full-height
 * WebView that loads a fixed URL with an extra header. One remembered WebView is set up once in
 * LoadWebView's factory, reloaded by Retry after clearing web storage, and hidden by Exit Workflow
 * or by checkWorkflowEnd. checkWorkflowEnd runs in a LaunchedEffect and polls the page text every
 * three seconds. When the text contains 'checking your data', it hides the view and calls onExit,
 * so onExit can fire from the button or from the polling.
 */
package com.ixvilix.app.view.screens

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import android.webkit.PermissionRequest
import android.webkit.WebChromeClient
import android.webkit.WebStorage
import android.webkit.WebView
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import com.ixvilix.app.view.theme.blue_700
import kotlinx.coroutines.delay

@SuppressLint("SetJavaScriptEnabled")
@Composable
fun WebViewScreen(onExit: () -> Unit) {
    val context = LocalContext.current
    // Sent with every load, so the page knows it runs inside the app's WebView.
    val headers: MutableMap<String, String> = HashMap()
    headers["isAndroidWebView"] = "true"
    // One WebView for the life of this screen, shared by the buttons, the page and the polling.
    val webView = remember { WebView(context) }

    // The Unit key starts the effect once, on first composition, and cancels it when the screen
    // leaves composition, which ends the polling loop at its next delay.
    LaunchedEffect(key1 = Unit, block = {
        checkWorkflowEnd(webView, onExit)
    })

    Column(
        modifier = Modifier
            .statusBarsPadding()
            .fillMaxHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,

        ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.Top,
        ) {

            // Retry deletes all web storage before reloading, so the page starts again without
            // data kept from the earlier attempt.
            Button(
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = blue_700,
                    contentColor = Color.White,
                    disabledContentColor = Color.White
                ),
                onClick = {
                    WebStorage.getInstance().deleteAllData()
                    webView.loadUrl("https://launch.workflow.qa.example/[EnterTransactionHere]", headers)
                }
            ) {
                Text("Retry")
            }
            // The WebView is hidden before onExit runs. The polling loop keeps going until its
            // flag is cleared or the effect is cancelled.
            Button(colors = ButtonDefaults.buttonColors(
                backgroundColor = blue_700,
                contentColor = Color.White,
                disabledContentColor = Color.White
            ),
                onClick = {
                    webView.visibility = View.GONE
                    onExit()
                }
            ) {
                Text("Exit Workflow")
            }
        }
        LoadWebView(
            "https://launch.workflow.qa.example/[EnterTransactionHere]",
            webView,
            headers
        )
    }
}

@Composable
fun LoadWebView(url: String, webView: WebView, headers: Map<String, String>) {
    val modifier = Modifier
        .fillMaxHeight()
    // The factory runs only when the AndroidView is first created, so the client, settings and
    // first load are applied once and recomposition does not reload the page.
    AndroidView(
        factory = {
            // Webclient for permission
            webView.webChromeClient = object : WebChromeClient() {
                // Other resources in the same request, such as audio capture, are neither granted
                // nor denied here.
                override fun onPermissionRequest(request: PermissionRequest) {
                    println("WebView requesting permission")
                    val requestedResources = request.resources
                    for (resource in requestedResources) {
                        println("Requesting: $resource")
                        if (resource == PermissionRequest.RESOURCE_VIDEO_CAPTURE) {
                            // Only VIDEO_CAPTURE is granted
                            request.grant(arrayOf(PermissionRequest.RESOURCE_VIDEO_CAPTURE))
                        }
                    }
                }
            }
            //Layout params
            webView.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            //By Default set JavaScript Enabled
            webView.settings.javaScriptEnabled = true
            webView.settings.javaScriptCanOpenWindowsAutomatically = true
            webView.settings.domStorageEnabled = true
            webView.settings.allowContentAccess = true
            webView.settings.mediaPlaybackRequiresUserGesture = false
            //URL
            WebStorage.getInstance().deleteAllData()
            webView.loadUrl(url, headers)
            webView
        }, modifier = modifier
    )
}

/**
 * evaluateJavascript answers asynchronously with a JSON string, and toBoolean is true only for
 * "true". For example, a page reading "We are checking your data" gives indexOf ≥ 0, so "true",
 * and the workflow exits. The flag set in the callback is read only after the next delay.
 */
private suspend fun checkWorkflowEnd(webView: WebView, onExit: () -> Unit) {
    var isCheckingWorkflowEnd = true
    // Uses textContent and falls back to innerText when textContent is empty. The match is
    // case-sensitive.
    val script =
        "(document.documentElement.textContent || document.documentElement.innerText).indexOf('checking your data') > -1"
    while (isCheckingWorkflowEnd) {
        webView.evaluateJavascript(
            script
        ) { result ->
            if (result.toBoolean()) {
                isCheckingWorkflowEnd = false
                webView.visibility = View.GONE
                onExit()
            }
        }
        // Waits 3000 ms between checks. delay suspends without blocking the UI thread and is where
        // cancellation takes effect.
        delay(3000)
    }
}
