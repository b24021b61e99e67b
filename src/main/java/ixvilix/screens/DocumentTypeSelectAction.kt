/*
 * Click handler object that makes the same selectDocumentType call as DocumentTypeConfirmAction,
 * with the document type and navigation controller fixed at construction.
 */
package ixvilix.screens

import androidx.navigation.NavController
import com.ixvilix.docv.core.ui.DocumentType
import ixvilix.capture.DocumentSelectionViewModel

class DocumentTypeSelectAction(
    private val viewModel: DocumentSelectionViewModel,
    private val documentType: DocumentType,
    private val navController: NavController,
) : () -> Unit {
    override fun invoke() {
        viewModel.selectDocumentType(documentType, navController)
    }
}
