/*
 * Supplies CacheMode.CACHE through one shared callable instance on every invoke.
 */
package ixvilix.bootstrap

import ixvilix.cache.CacheMode

class DocumentCacheProvider: () -> CacheMode {
    companion object {
        val instance = DocumentCacheProvider()
    }

    override fun invoke(): CacheMode { return CacheMode.CACHE }
}
