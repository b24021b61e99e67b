/*
 * Hosts the verification screen. Android calls attachBaseContext before onCreate, and it wraps the
 * context in the LocaleRegistry's current language so resources load localized. onCreate starts
 * background event collection, sets an edge-to-edge window with a white status bar, and shows
 * themed Compose content. onDestroy advances the shared teardown state and resets shared feedback
 * state.
 */
package com.ixvilix.docv.sdk.view

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.WindowManager
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.core.view.WindowCompat
import androidx.lifecycle.lifecycleScope
import com.ixvilix.docv.core.DocvCore
import com.ixvilix.docv.core.internal.patterns.events.IEventFlow
import ixvilix.cache.Resolver
import ixvilix.cache.lazyResolve
import ixvilix.compose.ThemedVerificationContent
import ixvilix.compose.VerificationEventCollector
import ixvilix.components.SendState
import ixvilix.feedback.DefaultEventSource
import ixvilix.feedback.FeedbackState
import ixvilix.locale.LocaleContextUtils
import ixvilix.locale2.LocaleRegistry
import ixvilix.lifecycle.TeardownState
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class VerificationActivity : ComponentActivity() {

    internal val eventFlow: Lazy<IEventFlow> = lazyResolve(IEventFlow::class)

    override fun attachBaseContext(newBase: Context) {
        // Wrap the base context so resources use the currently selected locale
        val localeRegistry = lazy(Resolver(LocaleRegistry::class)).value
        val activeLocale = localeRegistry.currentLocalized
        // Only language.code() forms the tag, so no other part of the active locale carries over.
        val locale = Locale.forLanguageTag(activeLocale.language.code().toString())
        val localizedContext = LocaleContextUtils.createLocalizedContext(newBase, locale!!)
        super.attachBaseContext(localizedContext)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Verification events are collected on a background dispatcher, apart from the window
        // setup below, until this activity is destroyed.
        lifecycleScope.launch(Dispatchers.Default) {
            VerificationEventCollector(this@VerificationActivity).collect()
        }

        // Content draws behind the system bars, and the window no longer applies their insets.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        )
        // statusBarColor below only takes effect with this flag.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.WHITE
        // Dark status bar icons keep them visible on the white bar.
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = true

        setContent(content = ThemedVerificationContent.instance)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Moves one step forward: STANDBY becomes REQUEST_TEARDOWN, SAFE_TO_TEARDOWN becomes
        // EXECUTE_TEARDOWN, and other states are written back unchanged.
        DocvCore.teardownController.apply {
            setState(
                when (state) {
                    TeardownState.STANDBY -> TeardownState.REQUEST_TEARDOWN
                    TeardownState.SAFE_TO_TEARDOWN -> TeardownState.EXECUTE_TEARDOWN
                    else -> state
                }
            )
        }
        // These are process-wide objects, so this reset also happens when the activity is
        // recreated for a configuration change.
        DefaultEventSource.instance.enabled = false
        FeedbackState.sending.value = false
        // Status returns to SENDING while sending stays false.
        FeedbackState.status.value = SendState.SENDING
    }
}
