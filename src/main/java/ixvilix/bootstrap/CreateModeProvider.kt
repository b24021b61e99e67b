/*
 * Supplies CacheMode.CREATE, the only provider here returning CREATE, on each invoke.
 */
package ixvilix.bootstrap

import ixvilix.cache.CacheMode

class CreateModeProvider: () -> CacheMode {
    companion object {
        val instance = CreateModeProvider()
    }

    override fun invoke(): CacheMode { return CacheMode.CREATE }
}
