package ixvilix.api

import kotlinx.serialization.Required
import kotlinx.serialization.Serializable

@Serializable
data class ClientRequest(
    val codeVerifier: String,
    val platform: DevicePlatform,
    val deviceModel: String,
    val deviceManufacturer: String,
    val deviceSoftware: String,
    val deviceLocale: String,
    @Required val sdkVersion: String = "2.14.0"
) {
    override fun toString(): String =
        "Request(codeVerifier=$codeVerifier, platform=$platform, deviceModel=$deviceModel, " +
            "deviceManufacturer=$deviceManufacturer, deviceSoftware=$deviceSoftware, " +
            "deviceLocale=$deviceLocale, sdkVersion=$sdkVersion)"
}
