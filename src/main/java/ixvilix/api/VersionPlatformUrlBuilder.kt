/*
 * Appends version and platform query parameters, taken from the FeatureConfigRequest, to the first
 * URLBuilder it is given.
 */
package ixvilix.api

import io.ktor.http.URLBuilder

class VersionPlatformUrlBuilder(private val sdkInfo: FeatureConfigRequest) : (URLBuilder, URLBuilder) -> Unit {
    override operator fun invoke(builder: URLBuilder, base: URLBuilder) {
        builder.parameters.append("version", sdkInfo.version)
        builder.parameters.append("platform", sdkInfo.platform)
    }
}
