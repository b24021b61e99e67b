/*
 * Defines the singleton route for capture instructions, passing capture_instruction_screen as its
 * route string.
 */
package ixvilix.navigation;

public final class CaptureInstructionScreen extends ScreenRoute {

    public static final CaptureInstructionScreen INSTANCE = new CaptureInstructionScreen();

    public CaptureInstructionScreen() {
        super("capture_instruction_screen", 0);
    }
}
