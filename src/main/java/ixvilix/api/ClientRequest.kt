/*
 * Serializable request body carrying a code verifier, a device platform and device description
 * strings, plus an SDK version. The companion holds a serializer for each element, indexed by
 * element position. toString renders every property under the label Request.
 */
package ixvilix.api

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Required
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.serializer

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
    companion object {
        /**
         * The serializers of the seven elements, by element index; only platform (1) is not a
         * plain string.
         */
        @Suppress("UNCHECKED_CAST")
        val fieldSerializers: Array<KSerializer<DevicePlatform>> = arrayOf(
            String.serializer(), DevicePlatform.serializer(), String.serializer(), String.serializer(),
            String.serializer(), String.serializer(), String.serializer()
        ) as Array<KSerializer<DevicePlatform>>
    }

    /**
     * Lists all seven properties, codeVerifier included, under the label Request rather than the
     * class name.
     */
    override fun toString(): String =
        "Request(codeVerifier=$codeVerifier, platform=$platform, deviceModel=$deviceModel, " +
            "deviceManufacturer=$deviceManufacturer, deviceSoftware=$deviceSoftware, " +
            "deviceLocale=$deviceLocale, sdkVersion=$sdkVersion)"
}
