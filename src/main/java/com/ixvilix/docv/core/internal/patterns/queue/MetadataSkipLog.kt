/*
 * Builds log text for metadata skipped because no current step exists, including the payload's
 * string form.
 */
package com.ixvilix.docv.core.internal.patterns.queue

import ixvilix.payload.MetadataPayload

class MetadataSkipLog(private val payload: MetadataPayload) : () -> String {
    override fun invoke(): String =
        "Cannot add metadata of $payload due to no current step available."
}
