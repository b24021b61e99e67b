package ixvilix.api

import kotlinx.serialization.Serializable

@Serializable
data class DeviceData(val sdkVersion: String, val platform: String) {
    /**
     * The no-argument constructor fills both fields with empty strings.
     */
    constructor() : this("", "")
}
