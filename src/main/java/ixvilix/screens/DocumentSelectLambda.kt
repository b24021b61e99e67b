/*
 * Adapts a no-argument callback into a document type selection, passing the captured type and
 * NavController to the view model.
 */
package ixvilix.screens

import androidx.navigation.NavController
import com.ixvilix.docv.core.ui.DocumentType
import ixvilix.capture.DocumentSelectionViewModel

internal class DocumentSelectLambda(private val viewModel: DocumentSelectionViewModel, private val documentType: DocumentType, private val navController: NavController) : Function0<Unit> {
    override fun invoke() {
        viewModel.selectDocumentType(documentType, navController)
    }
}
