/*
 * Lower-cases the enum name with the root locale, so INTERNAL gives "internal" on any device.
 */
package ixvilix.bootstrap

object EnvironmentNames {
    /** The channel as it is spelled in the host app's config file: "beta", "internal", "release". */
    @JvmStatic
    fun getName(channel: EnvironmentType): String = channel.name.lowercase()
}
