/*
 * Records consent through the core, then runs SaveSettingsAction through the result's async.
 */
package ixvilix.capture

internal class RecordConsentAction(private val target: IntroViewModel) {
    suspend fun record() {
        val result = target.core.recordConsent()
        result.async { SaveSettingsAction(target).save() }
    }
}
