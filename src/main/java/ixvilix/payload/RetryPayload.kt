/*
 * Holds a retry flag together with the one call that clears it.
 */
package ixvilix.payload

interface RetryPayload {
    val canRetry: Boolean

    /**
     * Retry is one-way: disableRetry clears the flag and nothing here sets it back.
     */
    fun disableRetry()
}
