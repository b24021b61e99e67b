package ixvilix.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import ixvilix.screens.CountrySelectionScreen as CountrySelection
import ixvilix.screens.BackIdCaptureScreen as backIdCaptureScreen
import ixvilix.screens.captureInstructionScreen
import ixvilix.screens.FrontIdCaptureScreen as frontIdCaptureScreen
import ixvilix.screens.governmentIdSelectionScreen
import ixvilix.screens.JurisdictionSelectionScreen as jurisdictionSelectionScreen

/**
 * Builds the navigation graph for the verification flow.
 *
 * The response screen and the error screen pass [ResponseResultScreen] and
 * [ErrorDestination] respectively as the `content` lambda directly.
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
        navHost.composable(route = BiometricPolicyLandingScreen.INSTANCE.route, content = biometricPolicyLandingRoute(navController))
        navHost.composable(route = DocumentSelectionScreen.INSTANCE.route, content = documentSelectionRoute(navController))
        navHost.composable(route = GovernmentIdSelectionScreen.INSTANCE.route) {
            PrepareScreen()
            governmentIdSelectionScreen(navController = navController)
        }
        navHost.composable(route = CountrySelectionScreen.INSTANCE.route) {
            PrepareScreen()
            // The startup route opens the country selection screen, so the flow begins by choosing
            // a country.
            CountrySelection(navController = navController)
        }
        navHost.composable(route = JurisdictionSelectionScreen.INSTANCE.route) {
            PrepareScreen()
            jurisdictionSelectionScreen(navController)
        }

        // ── Capture instruction routes ────────────────────────────────────────
        navHost.composable(
            route = "${CaptureInstructionScreen.INSTANCE.route}/{isInstructionsForSelfie}",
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
            PrepareScreen()
            // When the entry has no arguments bundle, the flag is null and this destination draws
            // no screen, though PrepareScreen above has already run.
            isInstructionsForSelfie
                ?.let { captureInstructionScreen(navController = navController, showSpacer = it) }
        }

        // ── Camera capture routes ─────────────────────────────────────────────
        navHost.composable(route = FrontIdCaptureScreen.INSTANCE.route) {
            PrepareScreen()
            frontIdCaptureScreen(navController)
        }
        navHost.composable(route = BackIdCaptureScreen.INSTANCE.route) {
            PrepareScreen()
            backIdCaptureScreen(navController)
        }
        navHost.composable(route = PassportCaptureScreen.INSTANCE.route, content = passportCaptureRoute(navController))
        navHost.composable(route = SelfieCaptureFullScreen.INSTANCE.route, content = selfieCaptureRoute(navController))

        // Each destination is keyed only by its route string, so two routes sharing a value would
        // collide.
        navHost.composable(route = ReadyToSubmitScreen.INSTANCE.route, content = readyToSubmitRoute(navController))

        // The three placeholders must match the navArgument names exactly, spaces included, and
        // callers must fill them in this order: code, message, then type. A code that does not
        // parse as an Int fails to match this route.
        navHost.composable(
            route = "${DoneScreen.INSTANCE.route}?{Response code}?{Response message}" +
                    "/{Response type}",
            arguments = listOf(
                navArgument("Response code") { type = NavType.IntType },
                navArgument("Response message") { type = NavType.StringType },
                navArgument("Response type") { type = NavType.StringType }
            ),
            content = ResponseResultScreen
        )
        navHost.composable(route = CameraPermissionDeniedScreen.INSTANCE.route, content = cameraPermissionDeniedRoute(navController))
        // The error route declares no arguments, so any data the error content shows must come
        // from outside the route.
        navHost.composable(route = ErrorScreen.INSTANCE.route, content = ErrorDestination)
    }
}
