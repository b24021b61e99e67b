// createAnnotatedEnumSerializer is internal to kotlinx.serialization.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ixvilix.api

import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.createAnnotatedEnumSerializer

/**
 * Builds the DevicePlatform serializer under the APIContract serial name, encoding entries by
 * position as apple, google and web.
 */
object PlatformSerializerFactory : () -> KSerializer<DevicePlatform> {
    /**
     * Names pair with DevicePlatform.entries by declaration order, so reordering the enum changes
     * its wire names. No entry or class annotations are passed.
     */
    override fun invoke(): KSerializer<DevicePlatform> = createAnnotatedEnumSerializer(
        "com.ixvilix.docv.core.internal.api.APIContract.Device.Platform",
        DevicePlatform.entries.toTypedArray(),
        arrayOf<String?>("apple", "google", "web"),
        arrayOfNulls<Array<Annotation>>(3), null
    )
}
