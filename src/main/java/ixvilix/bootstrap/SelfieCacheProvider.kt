/*
 * Supplies CacheMode.CACHE through one shared callable instance on every invoke.
 */
package ixvilix.bootstrap

import ixvilix.cache.CacheMode

class SelfieCacheProvider: () -> CacheMode {
    companion object {
        val instance = SelfieCacheProvider()
    }

    override fun invoke(): CacheMode { return CacheMode.CACHE }
}
