package ixvilix.api

import kotlinx.serialization.Serializable

@Serializable
class RequestMetadata(
    val metadata: Map<String, String>
) {
    /**
     * Equality and hashCode depend only on the map's entries, so two instances with equal maps are
     * interchangeable as keys.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is RequestMetadata) {
            return false
        }
        return metadata == other.metadata
    }

    override fun hashCode(): Int {
        return metadata.hashCode()
    }

    override fun toString(): String {
        return "Request(metadata=$metadata)"
    }
}
