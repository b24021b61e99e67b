/*
 * Turns one metadata entry into key: value text, so key id with value 7 gives id: 7.
 */
package com.ixvilix.docv.core.internal.patterns.queue

import ixvilix.timing.KeyedValue

object MetadataEntryFormatter : (KeyedValue) -> CharSequence {
    override fun invoke(entry: KeyedValue): CharSequence =
        "${entry.key}: ${entry.value}"
}
