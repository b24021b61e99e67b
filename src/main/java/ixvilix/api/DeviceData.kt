@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package ixvilix.api

import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable
data class DeviceData(val sdkVersion: String, val platform: String) {
    /**
     * The no-argument constructor fills both fields with empty strings.
     */
    constructor() : this("", "")

    /**
     * The decoding constructor: seen has one bit per element read (1 sdkVersion, 2 platform);
     * both are required.
     */
    constructor(seen: Int, sdkVersion: String?, platform: String?) : this(
        sdkVersion.also { if ((seen and 3) != 3) throwMissingFieldException(seen, 3, DeviceDataSerializer.descriptor) }!!,
        platform!!
    )
}
