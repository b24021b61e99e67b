package ixvilix.navigation;

import androidx.activity.compose.BackHandlerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.navigation.NavHostController;
import androidx.navigation.Navigator;
import androidx.navigation.compose.NavHostControllerKt;
import androidx.navigation.compose.NavHostKt;

public abstract class NavigationHandler {

    /**
     * Composable that intercepts system back presses while it is in composition.
     */
    public static final void handleBackPress(Composer composer, int i) {
        Composer composer2 = composer.startRestartGroup(242083085);
        // When nothing changed and skipping is allowed, the body is skipped and the prior output
        // is kept.
        if (i == 0 && composer2.getSkipping()) {
            composer2.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(242083085, i, -1, "com.ixvilix.docv.sdk.navigation.HandleBackPress (HandleNavigation.kt:133)");
            }
            // Back is always intercepted here; the response is up to BackPressAction.
            BackHandlerKt.BackHandler(true, BackPressAction.INSTANCE, composer2, 54, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // Registers a restart lambda so this function can recompose alone; null means no restart
        // is needed.
        ScopeUpdateScope endRestartGroup = composer2.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new HandleBackPressRecompose(i));
        }
    }

    public static final void handleNavigation(Composer composer, int i) {
        Composer composer2;
        Composer composer3 = composer.startRestartGroup(-2029001879);
        if (i != 0 || !composer3.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-2029001879, i, -1, "com.ixvilix.docv.sdk.navigation.HandleNavigation (HandleNavigation.kt:30)");
            }
            // The controller is remembered, so it survives recomposition and keeps the back stack.
            NavHostController navController = NavHostControllerKt.rememberNavController(new Navigator[0], composer3, 8);
            // The start route must equal BiometricPolicyLandingScreen's route string, or NavHost
            // finds no start destination.
            NavHostKt.NavHost(navController, "biometric_policy_landing_screen", null, null, null, null, null, null, null, new NavGraphSetup(navController), composer3, 8, 508);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                composer2 = composer3;
            } else {
                composer2 = composer3;
            }
        } else {
            composer2 = composer3;
            composer2.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer2.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new HandleNavigationRecompose(i));
        }
    }
}
