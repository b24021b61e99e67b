/*
 * Chooses the first screen from a boolean kept in the app's private shared preferences, and
 * registers the four app routes on one NavHost. Only the splash and intro screens receive the nav
 * controller, so only they can move to another route. The QR reader and web view screens get none.
 */
package com.ixvilix.app.view.navigation

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.ixvilix.app.view.IxvilixAppConstants
import unnamed.IntroScreen
import unnamed.QrCodeReaderScreen
import unnamed.SplashScreen
import com.ixvilix.app.view.screens.WebViewScreen

@Composable
fun Navigation() {

    val context = LocalContext.current
    val splashDisplayedPrefs = context.getSharedPreferences(IxvilixAppConstants.SPLASH_SHARED_PREFS, Context.MODE_PRIVATE)
    // Defaults to false when the key is absent, so a fresh install starts on the splash route.
    // This function only reads the flag.
    val isSplashDisplayed: Boolean = splashDisplayedPrefs.getBoolean(IxvilixAppConstants.IS_SPLASH_DISPLAYED, false)
    // rememberNavController keeps one controller across recompositions, so the back stack is not
    // rebuilt each time Navigation runs.
    val navController = rememberNavController()

    // Navigating to a route not registered below throws, so every ScreenNavigation route needs a
    // composable entry here.
    NavHost(navController = navController, startDestination = if (!isSplashDisplayed)
        ScreenNavigation.SplashScreen.route else
    ScreenNavigation.IntroScreen.route) {
        composable(ScreenNavigation.SplashScreen.route) { SplashScreen(navController) }
        composable(ScreenNavigation.IntroScreen.route) { IntroScreen(navController) }
        composable(ScreenNavigation.QrReaderScreen.route) { QrCodeReaderScreen() }
        // Because the trailing lambda is empty, any callback WebViewScreen fires is ignored here.
        composable(ScreenNavigation.WebViewScreen.route) { WebViewScreen {} }
    }
}
