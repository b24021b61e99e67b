/*
 * Configures a navigation argument as an integer that falls back to 0 when the route leaves it
 * out.
 */
package ixvilix.navigation

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

internal object IntNavArgumentConfig : (NavArgumentBuilder) -> Unit {
    override fun invoke(builder: NavArgumentBuilder) {
        builder.type = NavType.IntType
        builder.defaultValue = 0
    }
}
