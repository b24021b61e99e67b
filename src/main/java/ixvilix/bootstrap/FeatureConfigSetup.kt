/*
 * Singleton mode supplier, invoked by CoreBindingRegistry just before its IFeatureConfig binding.
 */
package ixvilix.bootstrap

import ixvilix.cache.CacheMode

/**
 * Always returns CACHE; it takes no input and holds no state.
 */
object FeatureConfigSetup : () -> CacheMode {
    override fun invoke(): CacheMode = CacheMode.CACHE
}
