/*
 * Defines the singleton route for the biometric policy landing screen, passing
 * biometric_policy_landing_screen to ScreenRoute.
 */
package ixvilix.navigation;

public final class BiometricPolicyLandingScreen extends ScreenRoute {

    public static final BiometricPolicyLandingScreen INSTANCE = new BiometricPolicyLandingScreen();

    public BiometricPolicyLandingScreen() {
        super("biometric_policy_landing_screen", 0);
    }
}
