/*
 * Holds the settings for one workflow run and refuses to construct without a usable short code.
 */
package ixvilix.session

import com.ixvilix.docv.core.workflow.WorkflowTheme
import ixvilix.error.EmptyShortCodeError

/**
 * Data object detailing the Workflow configuration
 * @property shortCode
 * @property languageCode
 * @property theme
 * @property isDemoMode
 * @property enableRegionSelection
 * @property enableDocumentAutoCapture
 */
public data class WorkflowConfig(
    val shortCode: String,
    val languageCode: String?,
    val theme: WorkflowTheme?,
    val isDemoMode: Boolean,
    val enableRegionSelection: Boolean,
    val enableDocumentAutoCapture: Boolean
) {
    init {
        // Rejects "" and the text "null" in any letter case, so "NULL" also throws
        // EmptyShortCodeError.instance; whitespace-only codes still pass.
        if (
            shortCode.isEmpty() ||
            shortCode.equals(other = "null", ignoreCase = true)
        ) throw EmptyShortCodeError.instance
    }

    /**
     * Printed with the label Workflow, with all six fields; null fields print as null.
     */
    override fun toString(): String =
        "Workflow(shortCode=$shortCode, languageCode=$languageCode, theme=$theme, isDemoMode=$isDemoMode, " +
            "enableRegionSelection=$enableRegionSelection, enableDocumentAutoCapture=$enableDocumentAutoCapture)"
}
