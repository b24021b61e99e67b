/*
 * Shows a centered logo on a white screen for SPLASH_DURATION_MILLIS. It then saves a flag in
 * private shared preferences and navigates to the intro route, removing the splash route from the
 * back stack. The wait, the write and the navigation all run in order in one LaunchedEffect, so
 * the flag is stored before the screen changes.
 */
package unnamed

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import com.ixvilix.app.view.IxvilixAppConstants
import com.ixvilix.app.view.navigation.ScreenNavigation
import com.ixvilix.docv.app.R
import kotlinx.coroutines.delay

/** How long the logo stays on screen before the intro screen takes over. */
const val SPLASH_DURATION_MILLIS: Long = 2000L

/**
 * Shows the app logo once, records in the splash preferences that it has been shown (Navigation
 * starts on the intro screen from then on) and moves on to the intro screen, dropping the splash
 * from the back stack.
 */
@Composable
fun SplashScreen(navController: NavController) {
    // CompositionLocals can only be read during composition, so the context is captured here for
    // use inside the effect's coroutine.
    val context = LocalContext.current
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White),
        contentAlignment = Alignment.Center
    ) {
        Image(
            painter = painterResource(id = R.drawable.app_logo),
            contentDescription = stringResource(id = R.string.logo_image),
            modifier = Modifier
                .wrapContentSize()
                .testTag("Splash Screen Logo"),
        )
    }
    // Keyed on Unit, the effect starts once when the splash enters composition. If the splash
    // leaves composition during the delay, the coroutine is cancelled, and neither the flag nor
    // the navigation happens.
    LaunchedEffect(Unit) {
        delay(SPLASH_DURATION_MILLIS)
        // apply updates the in-memory preferences at once and writes to disk in the background.
        // Readers in the same process therefore see the flag immediately.
        context.getSharedPreferences(IxvilixAppConstants.SPLASH_SHARED_PREFS, Context.MODE_PRIVATE)
            .edit()
            .putBoolean(IxvilixAppConstants.IS_SPLASH_DISPLAYED, true)
            .apply()
        // Setting inclusive = true pops the splash route itself as well, so pressing Back on the
        // intro screen does not return to the splash.
        navController.navigate(ScreenNavigation.IntroScreen.route) {
            popUpTo(ScreenNavigation.SplashScreen.route) { inclusive = true }
        }
    }
}
