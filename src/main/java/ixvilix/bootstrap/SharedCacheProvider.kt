/*
 * Supplies CacheMode.CACHE through one internal shared operator callable on every invoke.
 */
package ixvilix.bootstrap

import ixvilix.cache.CacheMode

internal class SharedCacheProvider: () -> CacheMode {
    companion object {
        val instance = SharedCacheProvider()
    }

    override operator fun invoke(): CacheMode { return CacheMode.CACHE }
}
