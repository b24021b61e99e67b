/*
 * Builds the document selection analytics attribute, using the enum constant's name as its value.
 */
package ixvilix.analytics

import com.ixvilix.docv.core.ui.DocumentType

internal object DocumentEvents {

    fun documentSelectionEvent(type: DocumentType) =
        EventAttributes.create(
            "user_action_document_selection",
            type.name
        )

}
