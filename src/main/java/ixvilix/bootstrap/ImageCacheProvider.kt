/*
 * Supplies CacheMode.CACHE through one shared callable instance on every invoke.
 */
package ixvilix.bootstrap

import ixvilix.cache.CacheMode

class ImageCacheProvider: () -> CacheMode {
    companion object {
        val instance = ImageCacheProvider()
    }

    override fun invoke(): CacheMode { return CacheMode.CACHE }
}
