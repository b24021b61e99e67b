/*
 * Provides DevicePlatform's cached serializer and picks the current platform by matching a fixed
 * upper-cased name. currentPlatform therefore always returns GOOGLE, and names it does not match
 * would map to WEB.
 */
package ixvilix.api

import io.ktor.util.toUpperCasePreservingASCIIRules
import kotlinx.serialization.KSerializer

object PlatformResolver {
    @Suppress("UNCHECKED_CAST")
    fun serializer(): KSerializer<DevicePlatform> {
        return DevicePlatform.cachedSerializer.value as KSerializer<DevicePlatform>
    }

    @JvmStatic
    fun currentPlatform(): DevicePlatform {
        return when ("GOOGLE".toUpperCasePreservingASCIIRules()) {
            "APPLE" -> DevicePlatform.APPLE
            "GOOGLE" -> DevicePlatform.GOOGLE
            else -> DevicePlatform.WEB
        }
    }
}
