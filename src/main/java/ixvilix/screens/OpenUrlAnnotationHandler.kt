/*
 * Opens the URL stored in a "URL" annotation found at a tapped character offset; offsets without
 * one do nothing.
 */
package ixvilix.screens

import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.text.AnnotatedString

class OpenUrlAnnotationHandler(
    private val annotatedText: AnnotatedString,
    private val uriHandler: UriHandler,
) : (Int) -> Unit {
    override fun invoke(offset: Int) {
        // When several URL annotations cover the offset, only the first is opened.
        annotatedText.getStringAnnotations("URL", offset, offset)
            .firstOrNull()?.let { annotation ->
                uriHandler.openUri(annotation.item)
            }
    }
}
