/*
 * Supplies CacheMode.CACHE through one shared operator callable on every invoke.
 */
package ixvilix.bootstrap

import ixvilix.cache.CacheMode

class SessionCacheProvider: () -> CacheMode {
    companion object {
        val instance = SessionCacheProvider()
    }

    override operator fun invoke(): CacheMode { return CacheMode.CACHE }
}
