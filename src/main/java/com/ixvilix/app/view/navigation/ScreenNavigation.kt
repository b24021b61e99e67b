/*
 * Lists four app screens as singleton objects, each holding the fixed route string that identifies
 * it.
 */
package com.ixvilix.app.view.navigation

/**
 * Being sealed, a when over these screens can be exhaustive without an else branch.
 */
sealed class ScreenNavigation(val route: String) {
    object SplashScreen : ScreenNavigation(route = "splash_screen")
    object IntroScreen : ScreenNavigation(route = "intro_screen")
    object QrReaderScreen : ScreenNavigation(route = "qr_reader_screen")
    object WebViewScreen : ScreenNavigation(route = "web_view_screen")
}
