/*
 * Logs an error through the LogStore fetched from the Resolver on each call, saying no handle was
 * found for MetaDataKey.SDK_LOAD.
 */
package ixvilix.config2

import com.ixvilix.docv.core.internal.structure.OperationalTimer
import ixvilix.cache.Resolver
import ixvilix.logging.LogStore
import ixvilix.logging.error

class SdkLoadReport(private val timer: OperationalTimer) : () -> Unit {
    override fun invoke() {
        Resolver.get(LogStore::class).error(MissingHandleMessage(MetaDataKey.SDK_LOAD))
    }
}
