/*
 * Configures a navigation argument as a string with an empty default, which applies when the route
 * leaves the argument out.
 */
package ixvilix.navigation

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

internal object StringNavArgumentConfig : (NavArgumentBuilder) -> Unit {
    override fun invoke(builder: NavArgumentBuilder) {
        builder.type = NavType.StringType
        builder.defaultValue = ""
    }
}
