/*
 * Renders BottomErrorSheetView for the biometric policy step when invoked; as a ColumnScope
 * extension, it can only be called inside a Column's content.
 */
package ixvilix.screens

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import ixvilix.api.StepType
import ixvilix.components.BottomErrorSheetView

internal class BiometricPolicyLandingContent(private val navController: NavController) {
    @Composable
    operator fun ColumnScope.invoke()
    {
        BottomErrorSheetView(navController, StepType.BIOMETRIC_POLICY)
    }
}
