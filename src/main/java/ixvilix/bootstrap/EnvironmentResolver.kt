package ixvilix.bootstrap

object EnvironmentResolver {
    @JvmStatic
    fun parseEnvironment(envArg: String): Environment =
        when (envArg.lowercase()) {
            "INTERNAL".lowercase() -> InternalEnvironment
            "BETA".lowercase() -> BetaEnvironment
            else -> ReleaseEnvironment
        }

    @JvmStatic
    fun buildBaseUrl(environment: EnvironmentType): String =
        buildString {
            append(
                "https://",
                Environment.region.name.lowercase(),
                "."
            )
            // No trailing slash or path is appended after the host.
            when (environment) {
                EnvironmentType.Beta -> {
                    append("preview.verification.docservice", ".", "example")
                }

                EnvironmentType.Internal -> {
                    append("int-verification.docservice", ".", "example")
                }

                EnvironmentType.Release -> {
                    append("dev.verification.docservice", ".", "example")
                }
            }
        }
}
