/*
 * Wraps an error message unchanged as an "on_error" analytics attribute.
 */
package ixvilix.analytics

internal object ErrorEvents {

    fun errorEvent(message: String) =
        EventAttributes.create(
                "on_error",
                message
            )

}
