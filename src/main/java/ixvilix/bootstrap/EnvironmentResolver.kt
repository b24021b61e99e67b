/*
 * Picks an Environment instance from a text argument and builds the service base URL. A configured
 * host setting overrides the generated URL.
 */
package ixvilix.bootstrap

object EnvironmentResolver {
    /** Origin read from the host's "sdkHost" setting; null keeps each channel's own host. */
    @JvmStatic
    var hostSetting: String? = null

    /**
     * The match ignores case. Any other string, including an empty one, yields the release
     * environment. For example, "Beta" gives BetaEnvironment and "prod" gives ReleaseEnvironment.
     */
    @JvmStatic
    fun parseEnvironment(envArg: String): Environment =
        when (envArg.lowercase()) {
            "INTERNAL".lowercase() -> InternalEnvironment.instance
            "BETA".lowercase() -> BetaEnvironment.instance
            else -> ReleaseEnvironment.instance
        }

    @JvmStatic
    fun buildBaseUrl(environment: EnvironmentType): String =
        hostSetting ?: buildString {
            append(
                "https://",
                Environment.region.name.lowercase(),
                "."
            )
            when (environment) {
                EnvironmentType.BETA -> {
                    append("preview.verification.docservice", ".", "example")
                }

                EnvironmentType.INTERNAL -> {
                    append("int-verification.docservice", ".", "example")
                }

                EnvironmentType.RELEASE -> {
                    append("dev.verification.docservice", ".", "example")
                }
            }
        }
}
