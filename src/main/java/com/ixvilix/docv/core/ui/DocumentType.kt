package com.ixvilix.docv.core.ui

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Constants serialize by their names, except NONE, which has its own serial name.
 */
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
    @SerialName("") NONE
}
