/*
 * Supplies CacheMode.CACHE through one shared callable instance on every invoke.
 */
package ixvilix.bootstrap

import ixvilix.cache.CacheMode

class AddressCacheProvider: () -> CacheMode {
    companion object {
        val instance = AddressCacheProvider()
    }

    override fun invoke(): CacheMode { return CacheMode.CACHE }
}
