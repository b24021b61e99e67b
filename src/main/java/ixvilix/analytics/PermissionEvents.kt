/*
 * Builds the two camera permission screen analytics attributes. Each one is keyed by a fixed event
 * name and uses ButtonAction.GoToSettings as its value.
 */
package ixvilix.analytics

import ixvilix.timing.ButtonAction

internal object PermissionEvents {

    fun goToSettingsEvent() =
        EventAttributes.create(
            "enable_camera_permission_screen_button_action",
            ButtonAction.GoToSettings
        )

    fun unableToContinueEvent() =
        EventAttributes.create(
            "unable_to_continue_camera_permission_screen",
            ButtonAction.GoToSettings
        )

}
