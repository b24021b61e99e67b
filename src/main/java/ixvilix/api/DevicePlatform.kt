/*
 * Enum of client platforms. Its SerialName values set the JSON text, so GOOGLE is read and written
 * as "google".
 */
package ixvilix.api

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName

/** The platform a client runs on, as the backend names it ("apple", "google", "web"). */
enum class DevicePlatform {
    @SerialName("apple") APPLE,
    @SerialName("google") GOOGLE,
    @SerialName("web") WEB;

    companion object {
        @JvmField
        val cachedSerializer: Lazy<KSerializer<*>> = lazy(LazyThreadSafetyMode.PUBLICATION, PlatformSerializerFactory)

        /**
         * This serializer comes from PlatformResolver, not from cachedSerializer.
         */
        fun serializer(): KSerializer<DevicePlatform> = PlatformResolver.serializer()
    }
}
