/*
 * Holds a configuration response: an id, device data, the configured capture features, and D2M SMS
 * and post-capture settings that default to fresh instances when omitted. Serialization goes
 * through FeatureConfigResponseSerializer, and the companion array holds one serializer per
 * element, in constructor order. Equality and hashing cover all five values, so two responses
 * match only when every nested config also compares equal.
 */
package ixvilix.api

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

/** A configured capture feature: documentCapture, passportCapture or selfieCapture. */
typealias FeatureConfig = ConfiguredFeature

/**
 * Uses a custom serializer rather than a plugin-generated one, so renaming or reordering
 * properties also requires changes in that serializer.
 */
@Serializable(with = FeatureConfigResponseSerializer::class)
class ConfigResponse(
    val configId: String,
    val deviceData: DeviceData,
    val configurations: List<FeatureConfig>,
    val d2mSms: D2mSmsConfig = D2mSmsConfig(),
    val postCaptureConfig: PostCaptureConfig = PostCaptureConfig()
) {
    /**
     * Builds a response without an id. configId becomes the empty string, and here the other four
     * values have no defaults.
     */
    constructor(
        deviceData: DeviceData,
        configurations: List<FeatureConfig>,
        d2mSms: D2mSmsConfig,
        postCaptureConfig: PostCaptureConfig
    ) : this("", deviceData, configurations, d2mSms, postCaptureConfig)

    companion object {
        /** The serializers of the five elements, by element index. */
        val serializers: Array<KSerializer<*>> = arrayOf(
            String.serializer(),
            DeviceDataSerializer,
            ListSerializer(FeatureConfigSerializers.instance.serializer()),
            D2mSmsConfigSerializer,
            PostCaptureConfigSerializer
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ConfigResponse) return false
        if (configId != other.configId) return false
        if (deviceData != other.deviceData) return false
        // List equality is element by element and depends on order, so the same features in
        // another order make two responses unequal.
        if (configurations != other.configurations) return false
        if (d2mSms != other.d2mSms) return false
        if (postCaptureConfig != other.postCaptureConfig) return false
        return true
    }

    override fun hashCode(): Int {
        var result = configId.hashCode()
        result = result * 31 + deviceData.hashCode()
        result = result * 31 + configurations.hashCode()
        result = result * 31 + d2mSms.hashCode()
        result = result * 31 + postCaptureConfig.hashCode()
        return result
    }

    override fun toString(): String {
        return "Response(configId=" + configId + ", deviceData=" + deviceData + ", configurations=" + configurations +
            ", d2mSms=" + d2mSms + ", postCaptureConfig=" + postCaptureConfig + ")"
    }
}
