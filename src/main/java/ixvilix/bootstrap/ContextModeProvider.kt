/*
 * Mode supplier with a shared companion instance; the public constructor still allows further,
 * identical instances.
 */
package ixvilix.bootstrap

import ixvilix.cache.CacheMode

/**
 * Always returns CacheMode.CACHE: the registry holds one Context, the one it was built with.
 */
class ContextModeProvider: () -> CacheMode {
    companion object {
        val instance = ContextModeProvider()
    }

    override fun invoke(): CacheMode { return CacheMode.CACHE }
}
