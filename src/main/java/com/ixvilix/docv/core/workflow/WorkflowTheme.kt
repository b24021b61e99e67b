package com.ixvilix.docv.core.workflow

/**
 * A class containing values for workflow overriding
 *
 * @property logoSource Url of the logo
 * @property primaryButtonColor The color of the primary button hex string
 * @property primaryButtonTextColor The text color of the primary button hex string
 */
data class WorkflowTheme(
    val logoSource: String? = null,
    val primaryButtonColor: String? = null,
    val primaryButtonTextColor: String? = null,
) {
    /**
     * Repeats the data class's generated format by hand, so any new property must be added here as
     * well or it won't be printed.
     */
    override fun toString() =
        "WorkflowTheme(logoSource=$logoSource, primaryButtonColor=$primaryButtonColor, primaryButtonTextColor=$primaryButtonTextColor)"
}
