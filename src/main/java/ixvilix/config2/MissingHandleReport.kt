/*
 * Logs an error through the LogStore fetched from the Resolver on each call, saying no handle was
 * found for the metadata key given at construction.
 */
package ixvilix.config2

import com.ixvilix.docv.core.internal.structure.OperationalTimer
import ixvilix.cache.Resolver
import ixvilix.logging.LogStore
import ixvilix.logging.error

class MissingHandleReport(
    private val timer: OperationalTimer,
    private val handle: MetaDataKey
) : () -> Unit {
    override fun invoke() {
        Resolver.get(LogStore::class).error(MissingHandleMessage(handle))
    }
}
