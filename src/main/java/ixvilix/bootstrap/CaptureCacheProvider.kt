/*
 * Supplies CacheMode.CACHE through one shared operator callable on every invoke.
 */
package ixvilix.bootstrap

import ixvilix.cache.CacheMode

class CaptureCacheProvider: () -> CacheMode {
    companion object {
        val instance = CaptureCacheProvider()
    }

    override operator fun invoke(): CacheMode { return CacheMode.CACHE }
}
