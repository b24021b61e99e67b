package ixvilix.camera

import androidx.compose.runtime.Composable

/**
 * Wrapper for see through curve box component
 *
 * @param contentDescription Content description
 * @param title Title
 * @param subtitle Subtitle
 * @param content Content
 */
@Composable
fun CutOutOverlayLambda(
    title: String,
    subtitle: String,
    content: @Composable () -> Unit,
    contentDescription: String,
    enabled: Boolean = true,
) = bottomSheetCard(
    title = title,
    subtitle = subtitle,
    content = content,
    sheetBgContentDescription = contentDescription,
    enabled = enabled
)
