/*
 * GovernmentIDSelectionScreen runs this inside its LaunchedEffect, so start executes in that
 * effect's coroutine.
 */
package ixvilix.screens

import ixvilix.capture.DocumentTypeSelectModel

/**
 * Suspending block that starts the document type model with NoOpCallback.
 */
class GovernmentIdSelectionStartEffect(private val viewModel: DocumentTypeSelectModel) {
    suspend operator fun invoke() {
        viewModel.start(NoOpCallback())
    }
}
