/*
 * Builds a press attribute keyed as "<step> - <localizedKey> press", with the value true.
 */
package ixvilix.analytics

import ixvilix.api.StepType

internal object StepEvents {

    fun stepPressEvent(step: StepType, localizedKey: String) =
        EventAttributes.create(
            "$step - $localizedKey press",
            true
        )

}
