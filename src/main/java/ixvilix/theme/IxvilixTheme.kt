/*
 * Supplies Compose styling from the resolved session's workflow theme, with a fallback button
 * color and a MaterialTheme wrapper.
 */
package ixvilix.theme

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.ixvilix.docv.core.ui.ISession
import com.ixvilix.docv.core.workflow.WorkflowTheme
import ixvilix.cache.Resolver

object IxvilixTheme {
    /**
     * Computed once on first use of the object, and .value resolves the session at that moment.
     */
    val theme: WorkflowTheme? =
        Resolver.lazyResolve(ISession::class).value.workflowOrNull()?.theme

    fun primaryButtonColor(): Color =
        theme?.primaryButtonColor?.let {
            // Palette01 is used when there is no theme or no button color.
            Color(android.graphics.Color.parseColor(it))
        } ?: ThemePalette.Palette01

    @Composable
    fun applyTheme(content:@Composable () -> Unit) {
        MaterialTheme(
            typography = AppTypographyHolder.TYPOGRAPHY,
            content = content
        )
    }
}
