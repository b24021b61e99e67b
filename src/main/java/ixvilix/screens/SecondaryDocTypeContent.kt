/*
 * Packages one addSecondaryDocType call as a composable function object. The model, document type
 * and controller are fixed at construction, and each invocation during composition repeats the
 * same call with them.
 */
package ixvilix.screens

import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import com.ixvilix.docv.core.ui.DocumentType
import ixvilix.capture.DocumentSelectionViewModel

/**
 * Screen content that forwards its stored model, document type and controller to
 * addSecondaryDocType on every composition.
 */
class SecondaryDocTypeContent(
    private val model: DocumentSelectionViewModel,
    private val documentType: DocumentType,
    private val navController: NavController
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        addSecondaryDocType(model, documentType, navController)
    }
}
