/*
 * Wraps a string-to-string metadata map in a serializable class with value equality. Equality and
 * hash code delegate to the map, so two instances holding equal maps compare equal and hash alike.
 */
package ixvilix.api

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer

@Serializable
class RequestMetadata(
    val metadata: Map<String, String>
) {
    /**
     * The unchecked cast lets callers use the map serializer without its type parameters.
     */
    companion object {
        /** The serializer of the one element, metadata, by element index. */
        @Suppress("UNCHECKED_CAST")
        val serializers: Array<KSerializer<Any?>> =
            arrayOf(MapSerializer(String.serializer(), String.serializer())) as Array<KSerializer<Any?>>
    }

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
