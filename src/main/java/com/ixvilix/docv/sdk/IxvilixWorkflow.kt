/*
 * Settings for one verification run: a required short code, an optional locale and theme, and
 * flags that default to demo off and the other features on.
 */
package com.ixvilix.docv.sdk

import com.ixvilix.docv.core.workflow.WorkflowTheme

data class IxvilixWorkflow(
    val shortCode: String,
    val locale: String? = null,
    val workflowTheme: WorkflowTheme? = null,
    val isDemo: Boolean = false,
    val enableRegionSelection: Boolean = true,
    val enableDocumentAutoCapture: Boolean = true,
)
