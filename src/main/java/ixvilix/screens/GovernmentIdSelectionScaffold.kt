/*
 * Builds the government ID selection screen as a Material Scaffold. The top bar needs only the
 * NavController, while the list body gets the NavController, the DocumentTypeSelectModel and the
 * scaffold's inner padding.
 */
package ixvilix.screens

import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import ixvilix.capture.DocumentTypeSelectModel

class GovernmentIdSelectionScaffold(
    private val scaffoldState: ScaffoldState,
    private val navController: NavController,
    private val viewModel: DocumentTypeSelectModel
) {

    @Composable
    operator fun invoke() {
        Scaffold(
            scaffoldState = scaffoldState,
            topBar = {
                GovernmentIdSelectionTopBar(navController)()
            },
            content = { paddingValues ->
                GovernmentIdSelectionListContent(navController, viewModel)(paddingValues)
            }
        )
    }
}
