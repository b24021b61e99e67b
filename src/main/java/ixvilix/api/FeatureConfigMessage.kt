/*
 * Supplies a fixed message text for a feature configuration request.
 */
package ixvilix.api

object FeatureConfigMessage : () -> String {
    override fun invoke(): String = "Request FeatureConfig"
}
