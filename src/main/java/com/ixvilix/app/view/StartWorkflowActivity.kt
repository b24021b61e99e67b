/*
 * Starts a verification workflow from intent extras and shows its outcome through a snackbar and
 * the flow-complete pop-up. The composables are set up first and read shared MutableState values,
 * which the code then changes. If the short code is missing, it only shows the snackbar. Otherwise
 * it builds an IxvilixWorkflow and registers a result callback in a coroutine. On Success it
 * launches the returned launcher with that workflow. The callback then sets the pop-up and message
 * states according to the result type.
 */
package com.ixvilix.app.view

import android.os.Bundle
import android.util.Log
import android.view.WindowManager
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.mutableStateOf
import androidx.core.view.WindowCompat
import androidx.lifecycle.lifecycleScope
import com.ixvilix.app.view.screens.FlowCompletePopUp
import com.ixvilix.docv.core.internal.patterns.railway.Failure
import com.ixvilix.docv.core.internal.patterns.railway.Success
import com.ixvilix.docv.core.response.errors.external.IxvilixError
import com.ixvilix.docv.sdk.Ixvilix
import com.ixvilix.docv.sdk.IxvilixResult
import com.ixvilix.docv.sdk.IxvilixWorkflow
import kotlinx.coroutines.launch
import unnamed.showSnackBar

class StartWorkflowActivity : ComponentActivity() {
    private var isInitialized: Boolean = false

    private var isIxvilixCaptureSdk: Boolean = false
    /**
     * Kept as a field so that the result callback can call getSessionResult on the same instance
     * it registered with.
     */
    val ixvilix = Ixvilix()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
        )
        val snackBarVisibleState = mutableStateOf(false)
        val message = mutableStateOf("")
        val transactionId = mutableStateOf("")

        val shouldShowFlowComplete = mutableStateOf(false)
        val shortCode = intent.getStringExtra(IxvilixAppConstants.SHORT_CODE)
        val locale = intent.getStringExtra(IxvilixAppConstants.SDK_LOCALE)
        // A missing demo extra counts as false, so the locale-based workflow is built.
        val isDemoMode = intent.getBooleanExtra(IxvilixAppConstants.IS_DEMO_MODE, false)
        // This runs before the short code is checked, so the snackbar and pop-up already observe
        // the states that are assigned below, and they recompose when those change.
        setContent {
            showSnackBar(
                isVisible = snackBarVisibleState,
                message = message.value,
                sessionId = transactionId.value
            )

            FlowCompletePopUp(shouldShowFlowComplete.value, activity = this)
        }
        when (shortCode) {
            // A null short code shows the snackbar with "None" as the session id, and no workflow
            // is registered or launched.
            null -> {
                message.value = "Invalid QR code"
                transactionId.value = "None"
                snackBarVisibleState.value = true
                println("Invalid QR code")
            }

            else -> {
                // isIxvilixCaptureSdk is private and is only set by its initializer, to false, so
                // this branch runs whenever a short code is present.
                if (!isIxvilixCaptureSdk) {
                    // Demo mode passes only the short code and isDemo. The other path passes the
                    // locale, which may be null, plus a third positional null.
                    val workflow = if (isDemoMode) {
                        IxvilixWorkflow(
                            shortCode = shortCode,
                            isDemo = isDemoMode,
                        )
                    } else {
                        IxvilixWorkflow(
                            shortCode = shortCode,
                            locale = locale,
                            null,
                        )
                    }
                    lifecycleScope.launch {
                        val resultOrError = ixvilix.registerForActivityResult(
                            this@StartWorkflowActivity,
                            workflow,
                        ) { result ->
                            when (result) {
                                is IxvilixResult.Complete -> {
                                    // On completion the pop-up is shown and the message is set,
                                    // but the transactionId state keeps its earlier value.
                                    shouldShowFlowComplete.value = true
                                    message.value = "Verification Complete"
                                    println("Transaction Id: ${result.transactionId}")
                                    // Launched in lifecycleScope, not in the registering coroutine
                                    // that has finished by now, so it runs, and is cancelled with
                                    // the activity.
                                    lifecycleScope.launch {
                                        println("Transaction ID: ${ixvilix.getSessionResult().transactionId}")
                                    }
                                }

                                is IxvilixResult.Error -> {
                                    // Errors also show the pop-up and put the transaction id, as
                                    // text, into the snackbar's session id.
                                    shouldShowFlowComplete.value = true
                                    transactionId.value = result.transactionId.toString()
                                    val (code, reason) = result.code to result.message
                                    println("An error occurred. Error code: $code, Reason: $reason")
                                }

                                is IxvilixResult.Exception -> {
                                    // Exceptions are only printed; they change no state, so no
                                    // pop-up or snackbar appears.
                                    println("An exception occurred. Reason: ${result.exception}")
                                }
                            }
                        }

                        // registerForActivityResult returns a railway result: Success carries the
                        // launcher, and Failure carries an IxvilixError that is only logged, so
                        // nothing shows on screen.
                        when (resultOrError) {
                            is Success<ActivityResultLauncher<IxvilixWorkflow>, IxvilixError> -> {
                                val launcher = resultOrError.value
                                launcher.launch(workflow)
                            }

                            is Failure<ActivityResultLauncher<IxvilixWorkflow>, IxvilixError> -> {
                                Log.d("Main Activity ERROR:", resultOrError.value.toString())
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Only a hint to the runtime that a collection would be useful now that the activity is
        // destroyed.
        Runtime.getRuntime().gc()
    }
}
