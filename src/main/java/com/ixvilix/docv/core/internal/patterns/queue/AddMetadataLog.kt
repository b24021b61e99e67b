/*
 * Builds log text on invoke, listing each metadata entry as key: value, joined by commas.
 */
package com.ixvilix.docv.core.internal.patterns.queue

import ixvilix.payload.MetadataPayload

class AddMetadataLog(private val payload: MetadataPayload) : () -> String {
    override fun invoke(): String =
        "Adding Metadata into NetworkQueue: ${
            payload.metadata.joinToString(", ", transform = MetadataEntryFormatter)
        }"
}
