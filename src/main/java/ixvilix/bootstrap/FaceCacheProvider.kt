/*
 * Supplies CacheMode.CACHE through one shared callable instance on every invoke.
 */
package ixvilix.bootstrap

import ixvilix.cache.CacheMode

class FaceCacheProvider: () -> CacheMode {
    companion object {
        val instance = FaceCacheProvider()
    }

    override fun invoke(): CacheMode { return CacheMode.CACHE }
}
