/*
 * Lists the document kinds a session can pick, each mapped to the crop shape its capture uses.
 */
package com.ixvilix.docv.core.ui

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public enum class DocumentType {
    DRIVERS_LICENSE,
    PASSPORT,
    VISA,
    ID_CARD,
    RESIDENCE_PERMIT,
    MILITARY_ID,
    HEALTH_CARD,
    TRAVEL_DOCUMENT,
    VOTER_ID,
    TAX_ID,
    @SerialName("") NONE;

    /** Shape of the captured document's crop, as DocumentImage crops it (the first three 0.704). */
    public enum class AspectRatio { ASPECT_RATIO_12_8, ASPECT_RATIO_2_3, ASPECT_RATIO_8_5 }

    public val aspectRatio: AspectRatio
        get() = when {
            this == NONE -> AspectRatio.ASPECT_RATIO_8_5
            // This depends on declaration order: ordinals 0 to 2 are DRIVERS_LICENSE, PASSPORT and
            // VISA, so ID_CARD (ordinal 3) gets ASPECT_RATIO_2_3, and reordering the entries
            // changes their shapes.
            ordinal < 3 -> AspectRatio.ASPECT_RATIO_12_8
            else -> AspectRatio.ASPECT_RATIO_2_3
        }
}
