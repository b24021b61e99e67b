/*
 * Records the current locale's language tag and the Toggle's enabled flag as analytics data, then
 * marks the intro step COMPLETED.
 */
package ixvilix.capture

import ixvilix.analytics.SimpleMapEntry
import ixvilix.api.StepStatus
import ixvilix.cache.Resolver
import ixvilix.locale2.LocaleRegistry
import ixvilix.session.Switchable
import ixvilix.session.Toggle

internal class SaveSettingsAction(private val target: IntroViewModel) {
    suspend fun save() {
        val selectedLocale =
            Resolver.resolve(LocaleRegistry::class).getCurrentLocalized().language.tag().toString()
        val customCaptureFallback =
            (Resolver.resolve(Switchable::class) as Toggle).enabled
        with(target.analyticsProvider.value) {
            // The step status is updated only after both entries have been added through the
            // chained calls.
            addData(SimpleMapEntry("selected_locale", selectedLocale)).addData(
                SimpleMapEntry(
                    "workflow_auto_capture_enabled", "$customCaptureFallback",
                ),
            ).updateStepStatus(
                target.type,
                StepStatus.COMPLETED,
            )
        }
    }
}
