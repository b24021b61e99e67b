/*
 * A constant label text, returned each time the lambda is invoked.
 */
package ixvilix.recognizer

internal object OnManualLabel : () -> String {
    override fun invoke() = "On Manual"
}
