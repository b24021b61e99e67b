package com.ixvilix.docv

import androidx.startup.AppInitializer
import com.ixvilix.docv.core.internal.localization.LocalizedStrings
import androidx.startup.InitializationProvider
import ixvilix.bootstrap.EnvironmentResolver
import ixvilix.cache.CacheRegistry
import ixvilix.generator.LazyHolder
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import stubs.backend.BackendServer

/**
 * The backend replacement on a free loopback port, and the SDK's registry started anew as
 * androidx.startup starts it when the process starts, with nothing resolved yet.
 */
class SdkBackendRule : ExternalResource() {
    val server = BackendServer()

    override fun before() {
        server.start(0)
        CacheRegistry.primaryCache.clear()
        CacheRegistry.secondaryCache.clear()
        // LocalizedStrings.instance outlives a test too (reset() keeps it): a new one reads the new session.
        LazyHolder::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(LocalizedStrings, LocalizedStrings())
        // AppInitializer outlives a test here as it never outlives a process on a device: drop it.
        AppInitializer::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.ixvilix.docv.app.androidx-startup")
    }

    override fun after() {
        EnvironmentResolver.hostSetting = null
        server.stop()
    }
}
