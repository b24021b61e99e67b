package ixvilix.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import ixvilix.screens.CountrySelectionScreen
import ixvilix.screens.backIdCaptureScreen
import ixvilix.screens.captureInstructionScreen
import ixvilix.screens.frontIdCaptureScreen
import ixvilix.screens.governmentIdSelectionScreen
import ixvilix.screens.jurisdictionSelectionScreen

/**
 * Builds the navigation graph for the verification flow.
 *
 * The response screen and the error screen pass [ScreenLambdas.doneScreenContent] and
 * [ScreenLambdas.errorScreenContent] respectively as the `content` lambda directly.
 *
 * Responsibilities:
 *  1. Register all composable destinations with their route strings.
 *  2. Declare the NavArguments of the routes that take them.
 *  3. Extract argument values from the back stack entry and pass them to screen composables.
 */
object NavGraphSetup {

    /**
     * Appends all verification-flow composable destinations to [navHost].
     * Every destination receives [navController].
     */
    fun buildGraph(navHost: NavGraphBuilder, navController: NavHostController) {
        // ── Screen registration ───────────────────────────────────────────────
        navHost.composable(route = BiometricPolicyLandingScreen.route) { BiometricPolicyLandingDestination(navController = navController) }
        navHost.composable(route = DocumentSelectionScreen.route) { DocumentSelectionDestination(navController = navController) }
        navHost.composable(route = GovernmentIdSelectionScreen.route) {
            DestinationSetup()
            governmentIdSelectionScreen(navController = navController)
        }
        navHost.composable(route = StartupScreenComposable.route) {
            DestinationSetup()
            // The startup route opens the country selection screen, so the flow begins by choosing
            // a country.
            CountrySelectionScreen(navController = navController)
        }
        navHost.composable(route = JurisdictionSelectionScreen.route) {
            DestinationSetup()
            jurisdictionSelectionScreen(navController)
        }

        // ── Capture instruction routes ────────────────────────────────────────
        navHost.composable(
            route = "${CaptureInstructionScreen.route}/{isInstructionsForSelfie}",
            arguments = listOf(
                navArgument(
                    name = "isInstructionsForSelfie"
                ) { type = NavType.BoolType }
            )
        ) { backStackEntry ->
            val isInstructionsForSelfie = backStackEntry.arguments
                ?.getBoolean("isInstructionsForSelfie")
            // Runs on every composition of this destination, before the instruction screen reads
            // the flag.
            DestinationSetup()
            // When the entry has no arguments bundle, the flag is null and this destination draws
            // no screen, though DestinationSetup above has already run.
            isInstructionsForSelfie
                ?.let { captureInstructionScreen(navController = navController, isInstructionsForSelfie = it) }
        }

        // ── Camera capture routes ─────────────────────────────────────────────
        navHost.composable(route = FrontIdCaptureScreen.route) {
            DestinationSetup()
            frontIdCaptureScreen(navController = navController)
        }
        navHost.composable(route = BackIdCaptureScreen.route) {
            DestinationSetup()
            backIdCaptureScreen(navController = navController)
        }
        navHost.composable(route = PassportCaptureScreen.route) { PassportCaptureDestination(navController = navController) }
        navHost.composable(route = SelfieCaptureFullScreen.route) { SelfieCaptureDestination(navController = navController) }

        // Each destination is keyed only by its route string, so two routes sharing a value would
        // collide.
        navHost.composable(route = ReadyToSubmitScreen.route) { ReadyToSubmitDestination(navController = navController) }

        // The three placeholders must match the navArgument names exactly, spaces included, and
        // callers must fill them in this order: code, message, then type. A code that does not
        // parse as an Int fails to match this route.
        navHost.composable(
            route = "${DoneScreen.route}?{Response code}?{Response message}" +
                    "/{Response type}",
            arguments = listOf(
                navArgument("Response code") { type = NavType.IntType },
                navArgument("Response message") { type = NavType.StringType },
                navArgument("Response type") { type = NavType.StringType }
            ),
            content = ScreenLambdas.doneScreenContent()
        )
        navHost.composable(route = CameraPermissionDeniedScreen.route) {
            CameraPermissionDeniedDestination(navController = navController)
        }
        // The error route declares no arguments, so any data the error content shows must come
        // from outside the route.
        navHost.composable(route = ErrorScreen.route, content = ScreenLambdas.errorScreenContent())
    }
}
