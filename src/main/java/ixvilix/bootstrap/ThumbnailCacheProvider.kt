/*
 * Supplies CacheMode.CACHE through one shared operator callable on every invoke.
 */
package ixvilix.bootstrap

import ixvilix.cache.CacheMode

class ThumbnailCacheProvider: () -> CacheMode {
    companion object {
        val instance = ThumbnailCacheProvider()
    }

    override operator fun invoke(): CacheMode { return CacheMode.CACHE }
}
