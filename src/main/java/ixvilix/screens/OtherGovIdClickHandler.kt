/*
 * Handles a click on the other government ID option. A preset document type is passed straight to
 * the view model; otherwise the session's type and region are cleared and the ID selection screen
 * opens.
 */
package ixvilix.screens

import androidx.navigation.NavController
import com.ixvilix.docv.core.ui.DocumentType
import ixvilix.analytics.SimpleMapEntry
import ixvilix.capture.DocumentSelectionViewModel

class OtherGovIdClickHandler(
    private val viewModel: DocumentSelectionViewModel,
    private val documentType: DocumentType?,
    private val navController: NavController
) : () -> Unit {
    override fun invoke() {
        if (documentType != null) {
            viewModel.selectDocumentType(documentType, navController)
        } else {
            // No preset type: record the click, clear the session's choice and open the ID picker
            viewModel.trackEvent(
                SimpleMapEntry(
                    "user_action_other_gov_id_clicked",
                    true.toString()
                )
            )
            viewModel.sessionLazy.value.useDocumentType(null)
            viewModel.sessionLazy.value.setDocumentRegion(null)
            // The route string must match a destination registered in the navigation graph, or
            // navigate throws.
            navController.navigate("government_id_selection_screen")
        }
    }
}
