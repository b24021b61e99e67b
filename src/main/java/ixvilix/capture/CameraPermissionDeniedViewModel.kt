/*
 * Backs the camera-permission-denied step. It tracks whether camera access counts as granted and,
 * when asked, logs a matching analytics event and then sends the user to this app's system
 * settings page.
 */
package ixvilix.capture

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.compose.runtime.mutableStateOf
import ixvilix.analytics.PermissionEvents
import ixvilix.api.StepType
import ixvilix.cache.Resolver
import ixvilix.config2.ActionStore
import ixvilix.config2.SessionEventTracker

class CameraPermissionDeniedViewModel : FlowViewModel(StepType.CAMERA_DENIED) {

    /**
     * Starts true, so until something clears it a settings visit is logged as go-to-settings;
     * false logs unable-to-continue instead.
     */
    val cameraGranted = mutableStateOf(true)
    /**
     * Resolved on the first openAppSettings call and cast there to SessionEventTracker, which
     * throws ClassCastException if the bound ActionStore is not one.
     */
    val analyticsProvider: Lazy<ActionStore> = Resolver.lazyResolve(ActionStore::class)

    fun openAppSettings(context: Context) {

        // The analytics event sent depends on cameraGranted and is queued before the app leaves
        // for Settings.
        if (cameraGranted.value) {
            (analyticsProvider.value as SessionEventTracker).addData(PermissionEvents.goToSettingsEvent())
        } else {
            (analyticsProvider.value as SessionEventTracker).addData(PermissionEvents.unableToContinueEvent())
        }

        // This opens this app's system details page. NEW_TASK is required when the context is not
        // an Activity.
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // The package: URI names which app's settings page to show.
            data = Uri.parse("package:" + context.packageName)
        }
        context.startActivity(intent)
    }
}
