/*
 * Shows WebViewScreen edge to edge, with a snackbar and the flow-complete pop-up composed after it
 * in the same content. WebViewScreen's callback sets shouldShowFlowComplete, and FlowCompletePopUp
 * reads that flag, so calling the callback shows the pop-up.
 */
package com.ixvilix.app.view

import android.os.Bundle
import android.view.WindowManager
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.mutableStateOf
import androidx.core.view.WindowCompat
import com.ixvilix.app.view.screens.FlowCompletePopUp
import com.ixvilix.app.view.screens.WebViewScreen
import unnamed.showSnackBar

class StartWebViewActivity : ComponentActivity() {

    /**
     * Displays [WebViewScreen].
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Together with FLAG_LAYOUT_NO_LIMITS, this lets the content draw behind the system bars
        // instead of being inset by them.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
        )
        // These states are created in onCreate rather than with remember, so each new activity
        // instance starts again from false and empty strings.
        val snackBarVisibleState = mutableStateOf(false)
        val message = mutableStateOf("")
        val transactionId = mutableStateOf("")
        val shouldShowFlowComplete = mutableStateOf(false)

        setContent {
            WebViewScreen {
                shouldShowFlowComplete.value = true
            }
            // The visibility flag is passed as the MutableState itself rather than its value, so
            // showSnackBar gets the state object and not a snapshot.
            showSnackBar(
                isVisible = snackBarVisibleState,
                message = message.value,
                sessionId = transactionId.value
            )
            FlowCompletePopUp(shouldShowFlowComplete.value, activity = this)
        }
    }
}
