/*
 * Click handler object that passes its fixed document type and navigation controller to the
 * selection view model's selectDocumentType.
 */
package ixvilix.screens

import androidx.navigation.NavController
import com.ixvilix.docv.core.ui.DocumentType
import ixvilix.capture.DocumentSelectionViewModel

class DocumentTypeConfirmAction(
    private val viewModel: DocumentSelectionViewModel,
    private val documentType: DocumentType,
    private val navController: NavController,
) : () -> Unit {
    override fun invoke() {
        viewModel.selectDocumentType(documentType, navController)
    }
}
