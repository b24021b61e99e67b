/*
 * Types a navigation argument as a string and sets no default, so each navigation to the route
 * must supply it.
 */
package ixvilix.navigation

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

internal object RequiredStringNavArgument : (NavArgumentBuilder) -> Unit {
    override fun invoke(builder: NavArgumentBuilder) {
        builder.type = NavType.StringType
    }
}
