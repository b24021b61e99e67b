/*
 * Holds keys and layout values shared across the view package. StartWorkflowActivity reads its
 * short code, locale and demo flag from the launching intent under SHORT_CODE, SDK_LOCALE and
 * IS_DEMO_MODE.
 */
package com.ixvilix.app.view

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

class IxvilixAppConstants {
    companion object {
        /**
         * Intent extra key: when it is absent, StartWorkflowActivity shows an invalid QR code
         * snackbar and starts no workflow.
         */
        const val SHORT_CODE: String = "short_code"
        const val SDK_LOCALE: String = "locale"
        const val URL_FOR_ANNOTATION: String = "URL"
        const val IXVILIX_EMAIL: String = "mailto:appinfo@vendor.example"
        const val IXVILIX_DOCUMENT_VERIFICATION_URL: String =
            "https://www.vendor.example/solutions/identity-verification/document-verification"
        const val IS_DEMO_MODE: String = "isDemoMode"
        const val IS_WEBVIEW_MODE: String = "isWebViewMode"
        const val IS_SPLASH_DISPLAYED: String = "isSplashDisplayed"
        const val SPLASH_SHARED_PREFS: String = "splash_displayed"
        val MIN_SCREEN_HEIGHT: Dp = 600.dp
    }
}
